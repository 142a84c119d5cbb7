/*
 * Carries two competition texts, both nullable; a data class compares them by value.
 */
package pl.com.ralmetra.centauros.shoppingMissions.model

data class ShoppingMissionDetailsCompetitionResponse(
    val congratulationText: String?,
    val question: String?,
) {

}
