/*
 * Carries one slide's target details; every field except deepLinkUrls is non-null, so only the
 * deep-link list may be absent.
 */
package pl.com.ralmetra.centauros.bannerFullScreen.model

data class BannerFullScreenSlideDetailsResponse(
        val articleId: String,
        val blatterCatalogId: String,
        val couponId: Int,
        val landingPageId: String,
        val marketingAutomationDocumentSlug: String,
        val productId: String,
        val productsUrl: String,
        val deepLinkUrls: List<String>?,
        val youtubeUrl: String
)
