/*
 * Holds the texts for one mission's detail view, plus required regulation and campaign identifiers
 * and an optional question.
 */
package pl.com.ralmetra.centauros.shoppingMissions.model

class MissionDetail(
    val missionDetails: String?,
    val durationDescription: String?,
    val forWinDescription: String?,
    val progressDescription: String?,
    val regulationId: String,
    val productSetSeasonalCampaignId: String,
    val question: String?,
    val congratulationText: String?
)
