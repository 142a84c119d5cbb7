/*
 * Holds the MostViewed category trees returned together as one response.
 */
package pl.com.ralmetra.centauros.categoryV6.model

data class MostViewedResponse(
    val categories: List<MostViewed>
)
