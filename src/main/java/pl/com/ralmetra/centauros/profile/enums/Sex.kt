/*
 * Gson maps each constant to the quoted string of its id; for example, Male is written as "0".
 */
package pl.com.ralmetra.centauros.profile.enums

import com.google.gson.annotations.SerializedName

enum class Sex(val id: Int) {
    @SerializedName("-1")
    Undefined(-1),

    @SerializedName("0")
    Male(0),

    @SerializedName("1")
    Female(1),
}
