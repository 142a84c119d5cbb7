/*
 * Four non-null strings read by Gson; "when" is a Kotlin keyword, so that JSON key is mapped onto
 * deliveryTime instead.
 */
package pl.com.ralmetra.centauros.delivery.model

import com.google.gson.annotations.SerializedName

data class ClickAndCollect(
    val header: String,
    @SerializedName("when")
    val deliveryTime: String,
    @SerializedName("receiveProduct")
    val receiveProduct: String,
    @SerializedName("receiveWhen")
    val receiveWhen: String
)
