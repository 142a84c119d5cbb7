/*
 * Lists checkout places, each with a numeric id. Gson maps the JSON strings "1" to "4" to the
 * matching entries.
 */
package pl.com.ralmetra.centauros.checkoutV6.model

import com.google.gson.annotations.SerializedName

enum class Place(val id: Int) {
    /**
     * Unknown has no SerializedName, unlike the other entries.
     */
    Unknown(-1),
    @SerializedName("1") PlaceSiteType(1),
    @SerializedName("2") DefaultDeliveryBar(2),
    @SerializedName("3") DefaultDeliveryPopup(3),
    @SerializedName("4") CartItems(4);
}
