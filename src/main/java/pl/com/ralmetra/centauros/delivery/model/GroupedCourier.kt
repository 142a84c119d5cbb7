/*
 * Holds one courier option's display and pricing data; Gson fills deliveryTime from the JSON key
 * "when".
 */
package pl.com.ralmetra.centauros.delivery.model

import com.google.gson.annotations.SerializedName

data class GroupedCourier(
    val header: String,
    @SerializedName("when")
    val deliveryTime: String,
    val minimalPrice: Double,
    val minForFreeDelivery: Double,
    val details: String
)
