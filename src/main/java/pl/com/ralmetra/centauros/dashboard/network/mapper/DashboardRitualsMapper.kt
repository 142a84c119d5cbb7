/*
 * Builds the ritual entries of a dashboard card from a personalized special offer response, one
 * Ritual for each nested data item. Every entry shares the card id, the campaign id and the same
 * analytics name, formatted by ChangeAnalyticsNameFormatUseCase.
 */
package pl.com.ralmetra.centauros.dashboard.network.mapper

import javax.inject.Inject
import pl.com.ralmetra.centauros.dashboard.domain.model.DashboardHomeAction
import pl.com.ralmetra.centauros.dashboard.domain.model.dashboardElements.RitualListDashboardElement
import pl.com.ralmetra.centauros.dashboard.network.model.PersonalizedSpecialOfferResponse

class DashboardRitualsMapper @Inject constructor(
    private val changeAnalyticsNameFormatUseCase: ChangeAnalyticsNameFormatUseCase
) {
    operator fun invoke(
        brandResponse: PersonalizedSpecialOfferResponse?,
        dashboardCardId: String,
        bannerFriendlyName: String?,
    ): List<RitualListDashboardElement.Ritual> {
        // A null response or null nested data gives an empty list. Each item's position becomes
        // its index, and a missing copy becomes an empty string.
        return brandResponse?.data?.data?.mapIndexed { index, response ->
            RitualListDashboardElement.Ritual(dashboardCardId, response.copy.orEmpty(),
                DashboardHomeAction.DeepLink(dashboardCardId, response.url, false), index,
                changeAnalyticsNameFormatUseCase(brandResponse.data.analyticName), brandResponse.data.reco.campaignId,
                bannerFriendlyName)
        } ?: emptyList()
    }
}
