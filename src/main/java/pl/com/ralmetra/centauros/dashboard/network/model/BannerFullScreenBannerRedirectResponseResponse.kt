/*
 * Holds one full-screen banner redirect as a plain data class, nesting the details and counter
 * responses and reusing the domain AplaModel as it is.
 */
package pl.com.ralmetra.centauros.dashboard.network.model

import pl.com.ralmetra.centauros.dashboard.domain.model.AplaModel

/**
 * Only buttonColor, buttonText and vibrate are non-null; every other field may be null.
 */
data class BannerFullScreenBannerRedirectResponseResponse(
    val buttonColor: String,
    val buttonText: String,
    val buttonTextColor: String?,
    val deeplinkUrl: String?,
    val details: BannerFullScreenBannerRedirectDetailResponse?,
    val filmCover: Boolean?,
    val applaToAppla: AplaModel?,
    val isHidden: Boolean?,
    val counter: BannerRedirectCounterResponse?,
    val bannerFriendlyName: String?,
    val vibrate: Boolean
)
