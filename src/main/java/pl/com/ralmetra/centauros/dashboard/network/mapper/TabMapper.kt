/*
 * Maps one banner redirect of a card into a ThreeTabElement.Tab. It uses the same
 * catalog-or-deep-link choice as RetailBannerMapper: DeepLinkClassMapper classifies the URL, and a
 * catalog link gets the apla model copied with type NO_PROMOTION. The caller passes the redirect
 * and its index separately, and the index is used as given.
 */
package pl.com.ralmetra.centauros.dashboard.network.mapper

import android.net.Uri

import javax.inject.Inject

import pl.com.ralmetra.centauros.dashboard.domain.model.AplaModel
import pl.com.ralmetra.centauros.dashboard.domain.model.DashboardHomeAction
import pl.com.ralmetra.centauros.dashboard.domain.model.dashboardElements.ThreeTabElement
import pl.com.ralmetra.centauros.dashboard.network.model.BannerFullScreenBannerRedirectResponseResponse
import pl.com.ralmetra.centauros.dashboard.network.model.DashboardHomeCardResponse
import pl.com.ralmetra.centauros.deepLinking.DeepLinkClassMapper
import pl.com.ralmetra.centauros.deepLinking.DeepLinkIntentResponse

class TabMapper @Inject constructor(
    private val deepLinkClassMapper: DeepLinkClassMapper
) {
    suspend fun map(
        response: DashboardHomeCardResponse,
        bannerRedirect: BannerFullScreenBannerRedirectResponseResponse,
        index: Int
    ): ThreeTabElement.Tab {
        // A null deeplinkUrl is parsed as an empty Uri, so it still goes through classification.
        val deepLink = deepLinkClassMapper.invoke(Uri.parse(bannerRedirect.deeplinkUrl ?: ""))
        val action = if (deepLink is DeepLinkIntentResponse.Catalog) {
            val aplaModel =
                bannerRedirect.applaToAppla?.copy(aplaType = AplaModel.AplaType.NO_PROMOTION)
            DashboardHomeAction.Catalog(
                bannerRedirect.deeplinkUrl ?: "",
                response.title,
                response.cardId,
                aplaModel,
                bannerRedirect.vibrate
            )
        } else {
            // Links that are not catalog links, including empty ones, give a DeepLink action with
            // the URL unchanged, possibly null. PintrestTabMapper instead gives None for an empty
            // URL.
            DashboardHomeAction.DeepLink(
                response.cardId,
                bannerRedirect.deeplinkUrl,
                bannerRedirect.vibrate
            )
        }

        // sendIndexToAnalytics depends on how many redirects the whole card has; for example, two
        // redirects make it true for both tabs. bannerFriendlyName uses the card's
        // cardFriendlyName rather than the redirect's own name, and title and description fall
        // back to "".
        return ThreeTabElement.Tab(
            null,
            dashboardAction = action,
            title = bannerRedirect.details?.title ?: "",
            description = bannerRedirect.details?.content ?: "",
            textBackgroundColor = bannerRedirect.buttonColor,
            filmCover = bannerRedirect.filmCover,
            id = response.cardId,
            index = index,
            sendIndexToAnalytics = response.bannerRedirects.count() > 1,
            bannerFriendlyName = response.cardFriendlyName
        )
    }


}
