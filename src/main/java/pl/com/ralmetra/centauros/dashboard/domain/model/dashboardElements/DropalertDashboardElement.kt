/*
 * Dashboard element for a drop-alert action with optional drop-alert info. When mapped, it keeps
 * the info held by the older element.
 */
package pl.com.ralmetra.centauros.dashboard.domain.model.dashboardElements

import pl.com.ralmetra.centauros.dashboard.domain.model.DashboardHomeAction
import pl.com.ralmetra.centauros.dropalert.model.DropAlertDashboardInfo

data class DropalertDashboardElement(
    override val id: String,
    val action: DashboardHomeAction,
    val dropalert: DropAlertDashboardInfo?,
    override val bannerFriendlyName: String?
) : DashboardElement() {
    override val creativeName = "dropalert"
    override val analyticsTitle: String get() = ""
    override val cardName: String get() = ""

    override fun mapElement(oldMatchingElement: DashboardElement): DashboardElement {
        return if (oldMatchingElement is DropalertDashboardElement) {
            // Keeps the new id, action and bannerFriendlyName but takes dropalert from the old
            // element, even when that is null; aggregateInfo resets to null.
            copy(
                dropalert = oldMatchingElement.dropalert
            )
        } else this
    }
}
