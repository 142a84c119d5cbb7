/*
 * Turns one banner slide response into a domain Banner. LoadBannerFullScreenUseCase calls it once
 * for each slide. The button link is the first deep link, or null when there is none.
 */
package pl.com.ralmetra.centauros.bannerFullScreen

import javax.inject.Inject
import pl.com.ralmetra.centauros.bannerFullScreen.model.Banner
import pl.com.ralmetra.centauros.bannerFullScreen.model.BannerFullScreenSlideResponse
import pl.com.ralmetra.centauros.dashboard.domain.model.Mp4
import pl.com.ralmetra.centauros.dashboard.network.mapper.DashboardMediaMapper

class MapBannerResponseUseCase @Inject constructor(
    private val mediaMapper: DashboardMediaMapper
) {
    fun map(bannerResponse: BannerFullScreenSlideResponse): Banner {
        // Only the first media entry is used. An empty list passes null to the mapper.
        val media = mediaMapper.invoke(bannerResponse.media.firstOrNull(), null)
        // The skip button is hidden only when the mapped media is Mp4 and shown for every other
        // result.
        return Banner(
            title = bannerResponse.applaWithTextTitle,
            subtitle = bannerResponse.applaWithTextDescription,
            buttonText = bannerResponse.buttonText,
            buttonClickUrl = bannerResponse.slideDetails?.deepLinkUrls?.firstOrNull(),
            media = media,
            isBackButtonLight = bannerResponse.isBackButtonLight,
            showSkipButton = media !is Mp4
        )
    }
}
