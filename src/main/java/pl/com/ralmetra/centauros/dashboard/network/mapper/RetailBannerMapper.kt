/*
 * Turns each banner redirect of a card into a RetailBannerDashboardElement.Tab.
 * DeepLinkClassMapper decides whether a tap opens the catalog or follows a plain deep link, and
 * each tab gets its position in the redirect list.
 */
package pl.com.ralmetra.centauros.dashboard.network.mapper

import android.net.Uri

import javax.inject.Inject

import pl.com.ralmetra.centauros.dashboard.domain.model.AplaModel
import pl.com.ralmetra.centauros.dashboard.domain.model.DashboardHomeAction
import pl.com.ralmetra.centauros.dashboard.domain.model.dashboardElements.RetailBannerDashboardElement
import pl.com.ralmetra.centauros.dashboard.network.model.DashboardHomeCardResponse
import pl.com.ralmetra.centauros.deepLinking.DeepLinkClassMapper
import pl.com.ralmetra.centauros.deepLinking.DeepLinkIntentResponse

class RetailBannerMapper @Inject constructor(
    private val deepLinkClassMapper: DeepLinkClassMapper
) {
    suspend fun map(response: DashboardHomeCardResponse): List<RetailBannerDashboardElement.Tab> {
        // A null deeplinkUrl is parsed as an empty Uri before it is classified.
        return response.bannerRedirects.mapIndexed { index, it ->
            val deepLink = deepLinkClassMapper.invoke(Uri.parse(it.deeplinkUrl ?: ""))
            // For catalog links, the apla model, if present, is copied with type NO_PROMOTION, and
            // a null URL becomes "". The DeepLink branch passes the URL unchanged, so it may be
            // null.
            val action = if (deepLink is DeepLinkIntentResponse.Catalog) {
                val aplaModel =
                    it.applaToAppla?.copy(aplaType = AplaModel.AplaType.NO_PROMOTION)
                DashboardHomeAction.Catalog(
                    it.deeplinkUrl ?: "",
                    response.title,
                    response.cardId,
                    aplaModel,
                    it.vibrate
                )
            } else {
                DashboardHomeAction.DeepLink(response.cardId, it.deeplinkUrl, it.vibrate)
            }

            // With three redirects, the tabs get indices 0, 1 and 2, with sendIndexToAnalytics
            // true and single false. With one redirect these are false and true, and with none the
            // result is empty.
            RetailBannerDashboardElement.Tab(
                response.cardId,
                action,
                null,
                index,
                sendIndexToAnalytics = response.bannerRedirects.count() > 1,
                single = response.bannerRedirects.count() == 1,
                bannerFriendlyName = it.bannerFriendlyName ?: ""
            )
        }
    }
}
