/*
 * Gson maps the constants to the strings "1" to "4"; Unknown (id -1) keeps its own name.
 */
package pl.com.ralmetra.centauros.checkout2.model

import com.google.gson.annotations.SerializedName

enum class Place(val id: Int) {
    Unknown(-1),
    @SerializedName("1") PlaceSiteType(1),
    @SerializedName("2") DefaultDeliveryBar(2),
    @SerializedName("3") DefaultDeliveryPopup(3),
    @SerializedName("4") CartItems(4)

}
