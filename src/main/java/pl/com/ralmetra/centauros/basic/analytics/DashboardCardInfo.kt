/*
 * Builds a serializable bundle of analytics fields for a dashboard card from a DashboardElement.
 * The companion parser reads the id, card name and creative name straight from the element. It
 * reads the analytics name, title and subtitle only when the element implements the matching
 * provider interface. The same id fills dashboardName, itemListId and dashboardId.
 */
package pl.com.ralmetra.centauros.basic.analytics

import java.io.Serializable
import pl.com.ralmetra.centauros.dashboard.domain.model.dashboardElements.DashboardAnalyticsNameProvider
import pl.com.ralmetra.centauros.dashboard.domain.model.dashboardElements.DashboardElement
import pl.com.ralmetra.centauros.dashboard.domain.model.dashboardElements.DashboardSubtitleProvider
import pl.com.ralmetra.centauros.dashboard.domain.model.dashboardElements.DashboardTitleProvider

data class DashboardCardInfo(
    val dashboardName: String? = null,
    val contentName: String? = null,
    val creativeName: String? = null,
    val analyticName: String? = null,
    val itemListName: String? = null,
    val itemListId: String? = null,
    var creativeSlot: Int? = null,
    val promotionTitle: String? = null,
    val promotionSubtitle: String? = null,
    val dashboardId: String? = null
) : Serializable {
    companion object {
        fun parseFromDashboardElement(dashboardElement: DashboardElement): DashboardCardInfo {
            // The safe casts give null when the element lacks a provider interface, so the value
            // stays null instead of throwing.
            val analyticName =
                (dashboardElement as? DashboardAnalyticsNameProvider)?.analyticsName
            val title = (dashboardElement as? DashboardTitleProvider)?.title
            val subtitle = (dashboardElement as? DashboardSubtitleProvider)?.subtitle
            val id = dashboardElement.id
            val cardName = dashboardElement.cardName
            val creativeName = dashboardElement.creativeName
            // Strips emoji and other symbol / unassigned characters from the card name
            val cleanedCardName = cardName.replace("[\\p{So}\\p{Cn}]".toRegex(), "")
            // Empty strings become null through takeIf, and creativeSlot stays null here; it is a
            // var so it can be set later. For example, card name "Sale 🎉" keeps contentName "Sale
            // 🎉" but gets itemListName "Sale " with the trailing space kept.
            return DashboardCardInfo(
                dashboardName = id,
                contentName = cardName,
                creativeName = creativeName,
                analyticName = analyticName.takeIf { !it.isNullOrEmpty() },
                itemListName = cleanedCardName,
                itemListId = id,
                promotionTitle = title.takeIf { !it.isNullOrEmpty() },
                promotionSubtitle = subtitle.takeIf { !it.isNullOrEmpty() },
                dashboardId = id
            )
        }
    }
}
