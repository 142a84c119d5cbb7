/*
 * Text types with integer codes; SerializedName lets Gson read and write each constant as its
 * code's string.
 */
package pl.com.ralmetra.centauros.checkoutV6.model

import com.google.gson.annotations.SerializedName

enum class TextByDateType(val type: Int) {
    @SerializedName("2")
    DeliveryAndPayment(2),

    @SerializedName("5")
    Payment(5)

}
