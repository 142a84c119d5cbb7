/*
 * A calendar-news dashboard card that holds an optional list of calendar gifts and derives counts
 * from it. When it replaces an older card of the same type, every new field except the gift list
 * is kept. Its analytics title is empty, and its card name falls back to the fixed creative name.
 */
package pl.com.ralmetra.centauros.dashboard.domain.model.dashboardElements

import pl.com.ralmetra.centauros.calendar.adapter.DashboardCalendarGift
import pl.com.ralmetra.centauros.calendar.adapter.StateGift
import pl.com.ralmetra.centauros.dashboard.domain.model.DashboardHomeAction

data class CalendarNewsDashboardElement(
    override val id: String,
    val subtitle: String?,
    val dashboardCalendarItems: List<DashboardCalendarGift>?,
    val action: DashboardHomeAction,
    override val bannerFriendlyName: String?,
) : DashboardElement() {
    override val analyticsTitle: String
        get() = ""

    override val creativeName: String = "calendar_news"

    override val cardName: String
        get() = creativeName

    /**
     * A null list counts as zero items rather than failing.
     */
    val totalItems: Int
        get() = dashboardCalendarItems?.size ?: 0

    /**
     * Counts only gifts whose state is StateGift.Open, so three items with one open give
     * totalItems 3 and openedItems 1.
     */
    val openedItems: Int
        get() = dashboardCalendarItems?.count { it.state == StateGift.Open } ?: 0

    // Keeps the calendar items of the element being replaced.
    override fun mapElement(oldMatchingElement: DashboardElement): DashboardElement {
        // A different element type has no gift list to inherit, so the new instance is returned
        // unchanged.
        if (oldMatchingElement !is CalendarNewsDashboardElement) return this
        return this.copy(
            dashboardCalendarItems = oldMatchingElement.dashboardCalendarItems
        )
    }
}
