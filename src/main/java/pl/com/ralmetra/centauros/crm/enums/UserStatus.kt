/*
 * Gson converts each user status to and from its numeric code string, and id holds the same code
 * as an Int.
 */
package pl.com.ralmetra.centauros.crm.enums

import com.google.gson.annotations.SerializedName

enum class UserStatus(val id: Int) {
    @SerializedName("0") BECAME_PARENT(0),
    @SerializedName("2") IN_ROSSNE(2),
    @SerializedName("3") AUTO_END(3),
    @SerializedName("4") MANUAL_END(4),
    @SerializedName("6") IN_ROSSNE_CIAZA(6),
}
