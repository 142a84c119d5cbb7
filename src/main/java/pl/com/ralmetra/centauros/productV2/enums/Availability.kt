package pl.com.ralmetra.centauros.productV2.enums

import com.google.gson.annotations.SerializedName

/**
 * Product availability states, read by Gson from the JSON strings shown.
 */
enum class Availability {
    @SerializedName("available")
    AVAILABLE,
    @SerializedName("notAvailableOnline")
    NOT_AVAILABLE_ONLINE,
    @SerializedName("upcoming")
    UPCOMING
}
