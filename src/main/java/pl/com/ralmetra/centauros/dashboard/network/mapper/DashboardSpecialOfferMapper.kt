/*
 * Builds the special offer entries of a dashboard card from the personalized special offer inside
 * a dashboard data response. Each nested item becomes one SpecialOffer. One deep link action per
 * item is shared by the offer and by its media, which DashboardMediaMapper builds from the item's
 * foreground image.
 */
package pl.com.ralmetra.centauros.dashboard.network.mapper

import javax.inject.Inject
import pl.com.ralmetra.centauros.dashboard.domain.model.DashboardHomeAction
import pl.com.ralmetra.centauros.dashboard.domain.model.dashboardElements.SpecialOfferListDashboardElement
import pl.com.ralmetra.centauros.dashboard.network.model.DashboardDataResponse
import pl.com.ralmetra.centauros.dashboard.network.model.DashboardMediaResponse

class DashboardSpecialOfferMapper @Inject constructor(
    private val changeAnalyticsNameFormatUseCase: ChangeAnalyticsNameFormatUseCase,
    private val dashboardMediaMapper: DashboardMediaMapper
) {

    /**
     * Null at any level down to the item list gives an empty list. Every offer gets the same title
     * and campaign id from the enclosing data. The title is the formatted analyticName, or empty
     * when formatting returns null.
     */
    operator fun invoke(
        brandResponse: DashboardDataResponse?,
        dashboardCardId: String,
        bannerFriendlyName: String?
    ): List<SpecialOfferListDashboardElement.SpecialOffer> =
        brandResponse?.personalizedSpecialOffer?.data?.data?.mapIndexed { index, response ->
            val specialOfferAction = DashboardHomeAction.DeepLink(dashboardCardId, response.url, false)
            // The analytics name is the item's copy text; the data's analyticName feeds the title
            // instead.
            val analyticName = response.copy.orEmpty()
            // The media response carries only the foreground image URL, with its other fields set
            // to false, null or 0.
            SpecialOfferListDashboardElement.SpecialOffer(
                id = dashboardCardId,
                analyticsName = analyticName,
                dashboardMedia = dashboardMediaMapper(
                    DashboardMediaResponse(
                        false, null, response.foregroundImageUrl, 0, null, 0
                    ),
                    specialOfferAction
                ),
                action = specialOfferAction,
                index = index,
                title = changeAnalyticsNameFormatUseCase(brandResponse.personalizedSpecialOffer.data.analyticName).orEmpty(),
                campaignId = brandResponse.personalizedSpecialOffer.data.reco.campaignId,
                bannerFriendlyName = bannerFriendlyName
            )
        } ?: emptyList()
}
