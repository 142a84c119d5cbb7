/*
 * Turns one dashboard card response into top-banner tabs, one per bannerRedirects entry, in the
 * same order. The injected class mapper classifies each entry's deep link to pick the tab's click
 * action. The other fields come from the entry, its details and the card, with missing titles and
 * descriptions becoming empty strings.
 */
package pl.com.ralmetra.centauros.dashboard.network.mapper

import android.net.Uri
import javax.inject.Inject
import pl.com.ralmetra.centauros.dashboard.domain.model.AplaModel
import pl.com.ralmetra.centauros.dashboard.domain.model.DashboardHomeAction
import pl.com.ralmetra.centauros.dashboard.domain.model.dashboardElements.TopBannerElement
import pl.com.ralmetra.centauros.dashboard.network.model.DashboardHomeCardResponse
import pl.com.ralmetra.centauros.deepLinking.DeepLinkClassMapper
import pl.com.ralmetra.centauros.deepLinking.DeepLinkIntentResponse

class TopBarTabMapperMapper @Inject constructor(
    private val deepLinkClassMapper: DeepLinkClassMapper
) {
    /**
     * A null deeplinkUrl is parsed as an empty Uri for classification. Catalog links get a Catalog
     * action whose apla module type is forced to NO_PROMOTION. All other links get a DeepLink
     * action that keeps the raw, possibly null url.
     */
    suspend fun map(response: DashboardHomeCardResponse): List<TopBannerElement.Tab> =
        response.bannerRedirects.mapIndexed { index, tab ->
            val action: DashboardHomeAction =
                when (deepLinkClassMapper(Uri.parse(tab.deeplinkUrl ?: ""))) {
                    is DeepLinkIntentResponse.Catalog -> DashboardHomeAction.Catalog(
                        productsUrl = tab.deeplinkUrl ?: "",
                        title = response.title,
                        dashboardCardId = response.cardId,
                        aplaModule = tab.applaToAppla?.copy(aplaType = AplaModel.AplaType.NO_PROMOTION),
                        vibrateOnClick = tab.vibrate
                    )

                    else -> DashboardHomeAction.DeepLink(
                        dashboardCardId = response.cardId,
                        url = tab.deeplinkUrl,
                        vibrateOnClick = tab.vibrate
                    )
                }
            // All tabs share the card id. With three redirects, indexes run 0 to 2 and
            // sendIndexToAnalytics is true; a single tab gets index 0 and false.
            TopBannerElement.Tab(
                dashboardMedia = null,
                dashboardAction = action,
                title = tab.details?.title ?: "",
                description = tab.details?.content ?: "",
                buttonText = tab.buttonText,
                id = response.cardId,
                index = index,
                sendIndexToAnalytics = response.bannerRedirects.size > 1,
                textColor = tab.details?.textColor,
                buttonColor = tab.buttonColor,
                buttonTextColor = tab.buttonTextColor,
                showButton = tab.buttonText != null,
                bannerFriendlyName = tab.bannerFriendlyName,
                campaignId = response.data?.personalizedDocument?.data?.reco?.campaignId
            )
        }
}
