/*
 * Holds one dashboard banner as immutable data: title, optional content and links with a shorter
 * mobile variant, platform and view targeting flags, an optional countdown end time with its
 * counter type, and one color set per theme.
 */
package pl.com.ralmetra.centauros.dashboard.domain.model

import java.util.Date
import pl.com.ralmetra.centauros.dashboard.domain.model.dashboardElements.TimerDashboardElement

data class DashboardBannerInfoModel(
    val content: String?,
    val id: String,
    val isLinkForWholeBar: Boolean,
    val isMobile: Boolean,
    val isShortedMobileContent: Boolean,
    val isWeb: Boolean,
    val shortedMobileContent: String?,
    val title: String,
    val link: String?,
    val shortedMobileLink: String?,
    val mobileViewsIds: List<Int>,
    val displayOnAllViews: Boolean,
    val counterEndTime: Date?,
    val counterType: TimerDashboardElement.CounterType,
    val darkModeColors: Colors,
    val lightModeColors: Colors
) {
    /**
     * Every color is a nullable string, so any of them may be absent.
     */
    data class Colors(
        val backgroundColor1: String?,
        val backgroundColor2: String?,
        val counterFieldsColor: String?,
        val counterNumbersColor: String?,
        val counterSeparatorsColor: String?,
        val counterTextsColor: String?,
        val textColor: String?
    )
}
