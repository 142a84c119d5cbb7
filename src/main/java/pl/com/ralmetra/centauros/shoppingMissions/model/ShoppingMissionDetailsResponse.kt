/*
 * Nests the competition and layout objects beside two id strings, each possibly null.
 */
package pl.com.ralmetra.centauros.shoppingMissions.model

data class ShoppingMissionDetailsResponse(
    val competition: ShoppingMissionDetailsCompetitionResponse?,
    val layout: ShoppingMissionDetailsLayoutResponse?,
    val productSetSeasonalCampaignId: String?,
    val regulationId: String?
) {

}
