package pl.com.ralmetra.centauros.productV2.enums

import com.google.gson.annotations.SerializedName

/**
 * Each constant carries its JSON string in value as well. Code can then build or compare the same
 * string without going through Gson.
 */
enum class LastLowestPriceType(val value: String) {
    @SerializedName("basic")
    BASIC("basic"),
    @SerializedName("recentlyIntroduced")
    RECENTLY_INTRODUCED("recentlyIntroduced"),
    @SerializedName("upcoming")
    UPCOMING("upcoming")
}
