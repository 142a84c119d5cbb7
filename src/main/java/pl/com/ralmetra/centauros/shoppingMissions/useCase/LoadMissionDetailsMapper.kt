/*
 * Converts a shopping-mission details response into a MissionDetail, taking the description texts
 * from its layout part and the question and congratulation text from its competition part.
 */
package pl.com.ralmetra.centauros.shoppingMissions.useCase

import javax.inject.Inject
import pl.com.ralmetra.centauros.shoppingMissions.model.MissionDetail
import pl.com.ralmetra.centauros.shoppingMissions.model.ShoppingMissionDetailsResponse

class LoadMissionDetailsMapper @Inject constructor() {


    fun map(
        shoppingMissionDetails: ShoppingMissionDetailsResponse
    ): MissionDetail? {
        val layout = shoppingMissionDetails.layout
        val competition = shoppingMissionDetails.competition

        // Both parts are required. If either layout or competition is null, the whole mapping
        // yields null rather than a partial detail. Missing regulation and campaign ids become
        // empty strings instead.
        if (layout != null && competition != null) {
            return MissionDetail(
                missionDetails = layout.missionDetails,
                durationDescription = layout.durationDescription,
                forWinDescription = layout.forWinDescription,
                progressDescription = layout.progressDescription,
                regulationId = shoppingMissionDetails.regulationId ?: "",
                productSetSeasonalCampaignId = shoppingMissionDetails.productSetSeasonalCampaignId ?: "",
                question = competition.question,
                congratulationText = competition.congratulationText
            )
        }

        return null
    }

}
