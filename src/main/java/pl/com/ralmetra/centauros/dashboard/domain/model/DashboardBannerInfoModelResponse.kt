/*
 * Carries the data for one dashboard banner: its text, links, light and dark color values,
 * platform flags, view ids, an order value and optional countdown settings. As a data class, its
 * equality and copy cover all thirty fields.
 */
package pl.com.ralmetra.centauros.dashboard.domain.model

import java.util.Date

/**
 * Only id, title, textColor, order, mobileViewsIds and the boolean flags are non-null. Every
 * content, link, color and counter field may be null, including counterEndTime, so callers must
 * handle null.
 */
data class DashboardBannerInfoModelResponse(
    val backgroundColor1: String?,
    val backgroundColor2: String?,
    val content: String?,
    val id: String,
    val isLinkForWholeBar: Boolean,
    val isMobile: Boolean,
    val isShortedMobileContent: Boolean,
    val isWeb: Boolean,
    val shortedMobileContent: String?,
    val textColor: String,
    val title: String,
    val link: String?,
    val shortedMobileLink: String?,
    val mobileViewsIds: List<Int>,
    val displayOnAllViews: Boolean,
    val isCounter: Boolean,
    val counterEndTime: Date?,
    val counterType: String?,
    val counterFieldsColor: String?,
    val counterNumbersColor: String?,
    val counterSeparatorsColor: String?,
    val counterTextsColor: String?,
    val order: Int,
    val darkModeBackgroundColor1: String?,
    val darkModeBackgroundColor2: String?,
    val darkModeTextColor: String?,
    val darkModeCounterFieldsColor: String?,
    val darkModeCounterNumbersColor: String?,
    val darkModeCounterSeparatorsColor: String?,
    val darkModeCounterTextsColor: String?
)
