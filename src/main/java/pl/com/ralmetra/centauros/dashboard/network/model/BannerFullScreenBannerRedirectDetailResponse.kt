/*
 * Optional title, content and text color of a banner redirect.
 */
package pl.com.ralmetra.centauros.dashboard.network.model

data class BannerFullScreenBannerRedirectDetailResponse(
    val title: String?,
    val content: String?,
    val textColor: String?
)
