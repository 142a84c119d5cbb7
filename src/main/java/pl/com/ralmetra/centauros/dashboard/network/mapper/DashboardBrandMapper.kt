/*
 * Turns a personalized recommendation response into brand tiles for a dashboard card, one tile per
 * recommended item. Each item's URL becomes a deep link action, and the tile and both of its
 * images share that action. The image URLs go through DashboardMediaMapper, which decides the
 * media kind.
 */
package pl.com.ralmetra.centauros.dashboard.network.mapper

import javax.inject.Inject

import pl.com.ralmetra.centauros.dashboard.domain.model.DashboardHomeAction
import pl.com.ralmetra.centauros.dashboard.domain.model.dashboardElements.BrandListDashboardElement
import pl.com.ralmetra.centauros.dashboard.network.model.DashboardMediaResponse
import pl.com.ralmetra.centauros.dashboard.network.model.IxleraPersonalizedResponse

class DashboardBrandMapper @Inject constructor(
    private val changeAnalyticsNameFormatUseCase: ChangeAnalyticsNameFormatUseCase,
    private val dashboardMediaMapper: DashboardMediaMapper
) {
    operator fun invoke(
        brandResponse: IxleraPersonalizedResponse?,
        dashboardCardId: String,
        bannerFriendlyName: String
    ): List<BrandListDashboardElement.Brand> {
        // A null anywhere in the chain, from the response down to the item list, yields an empty
        // list through orEmpty. index is the item's position in that list, so the third item gets
        // 2.
        return brandResponse?.data?.reco?.recommended?.data?.mapIndexed { index, response ->
            val action =
                DashboardHomeAction.DeepLink(dashboardCardId, response.url, false)
            // Analytics name and campaign id are read from the response level, so every tile from
            // one response carries the same values.
            BrandListDashboardElement.Brand(
                id = dashboardCardId,
                backgroundImage = dashboardMediaMapper(
                    DashboardMediaResponse(false, null, response.backgroundImageUrl, 0, null, 0),
                    action
                ),
                foregroundImage = dashboardMediaMapper(
                    DashboardMediaResponse(false, null, response.foregroundImageUrl, 0, null, 0),
                    action
                ),
                action = action,
                index = index,
                analyticsName = changeAnalyticsNameFormatUseCase(brandResponse.data.analyticName),
                promotionName = response.copy,
                campaignId = brandResponse.data.reco.campaignId,
                bannerFriendlyName = bannerFriendlyName
            )
        }.orEmpty()
    }
}
