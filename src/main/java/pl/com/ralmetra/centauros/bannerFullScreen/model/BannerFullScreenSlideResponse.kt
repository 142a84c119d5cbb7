/*
 * Describes one slide response: texts, button settings, a media list, an integer action type and
 * optional details; the type does not tie a null slideDetails to any slideActionType value.
 */
package pl.com.ralmetra.centauros.bannerFullScreen.model

import pl.com.ralmetra.centauros.dashboard.network.model.DashboardMediaResponse

data class BannerFullScreenSlideResponse(
        val applaWithTextDescription: String,
        val applaWithTextTitle: String,
        val buttonText: String,
        val isBackButtonLight: Boolean,
        val media: List<DashboardMediaResponse>,
        val slideActionType: Int,
        val slideDetails: BannerFullScreenSlideDetailsResponse?
)
