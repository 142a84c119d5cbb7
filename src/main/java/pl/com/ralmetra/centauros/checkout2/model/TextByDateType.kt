/*
 * Numbers the checkout screens a dated text can target; Gson matches each constant by its quoted
 * number, which equals its type value.
 */
package pl.com.ralmetra.centauros.checkout2.model

import com.google.gson.annotations.SerializedName

enum class TextByDateType(val type: Int) {
    @SerializedName("1") CartItems(1),
    @SerializedName("2") DeliveryAndPayment(2),
    @SerializedName("3") DefaultDelivery(3),
    @SerializedName("4") Delivery(4),
    @SerializedName("5") Payment(5),
    @SerializedName("6") ShippingForm(6),
    @SerializedName("7") Summary(7),
}
