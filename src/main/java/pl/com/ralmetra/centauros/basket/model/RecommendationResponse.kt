/*
 * Carries integer product ids together with a label and campaign id.
 */
package pl.com.ralmetra.centauros.basket.model

data class RecommendationResponse(
    val productids: List<Int>,
    val label: String,
    val campaignId: String
)
