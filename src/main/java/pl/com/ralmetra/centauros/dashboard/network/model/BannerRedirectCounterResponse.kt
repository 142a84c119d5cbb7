/*
 * Carries a banner countdown's end time as a string, an integer type and colour strings; only
 * backgroundColor is nullable.
 */
package pl.com.ralmetra.centauros.dashboard.network.model

data class BannerRedirectCounterResponse(
    val endTime: String,
    val type: Int,
    val fieldsColor: String,
    val numbersColor: String,
    val separatorsColor: String,
    val textsColor: String,
    val backgroundColor: String?
)
