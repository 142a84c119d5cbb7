/*
 * Response model pairing a full-screen banner with its optional friendly name.
 */
package pl.com.ralmetra.centauros.bannerFullScreen.model

data class BannersFullScreenResponse(
        val banner: BannerFullScreenBannerResponse,
        val bannerFriendlyName: String?
)
