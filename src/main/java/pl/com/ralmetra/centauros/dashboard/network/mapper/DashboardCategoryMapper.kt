/*
 * Turns a personalized recommendation response into category tiles for a dashboard card, along the
 * same path as the brand mapper. Each recommended item gets one deep link, which the tile and its
 * two images reuse, and DashboardMediaMapper resolves the images.
 */
package pl.com.ralmetra.centauros.dashboard.network.mapper

import javax.inject.Inject

import pl.com.ralmetra.centauros.dashboard.domain.model.DashboardHomeAction
import pl.com.ralmetra.centauros.dashboard.domain.model.dashboardElements.CategoryListDashboardElement
import pl.com.ralmetra.centauros.dashboard.network.model.DashboardMediaResponse
import pl.com.ralmetra.centauros.dashboard.network.model.IxleraPersonalizedResponse

class DashboardCategoryMapper @Inject constructor(
    private val changeAnalyticsNameFormatUseCase: ChangeAnalyticsNameFormatUseCase,
    private val dashboardMediaMapper: DashboardMediaMapper
    ) {
    operator fun invoke(
        brandResponse: IxleraPersonalizedResponse?,
        dashboardCardId: String,
        bannerFriendlyName: String
    ): List<CategoryListDashboardElement.Category> {
        // A null anywhere in the chain yields an empty list; otherwise each item becomes one
        // category, indexed by its position in the list.
        return brandResponse?.data?.reco?.recommended?.data?.mapIndexed { index, response ->
            val action =
                DashboardHomeAction.DeepLink(dashboardCardId, response.url, false)
            CategoryListDashboardElement.Category(
                id = dashboardCardId,
                title = response.copy ?: "",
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
                campaignId = brandResponse.data.reco.campaignId,
                bannerFriendlyName = bannerFriendlyName
            )
        }.orEmpty()
    }
}
