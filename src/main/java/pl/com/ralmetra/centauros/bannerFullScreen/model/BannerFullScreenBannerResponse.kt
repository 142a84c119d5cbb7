/*
 * Pairs a card identifier with its ordered list of slide responses.
 */
package pl.com.ralmetra.centauros.bannerFullScreen.model

data class BannerFullScreenBannerResponse(
        val cardId: String,
        val slides: List<BannerFullScreenSlideResponse>
)
