/*
 * Dashboard card model for calendar news, holding an optional list of calendar items and an
 * action. On refresh, mapElement keeps the older instance's item list, and the two counters read
 * that list.
 */
package pl.com.ralmetra.centauros.dashboard.domain.model

import pl.com.ralmetra.centauros.calendar.adapter.StateGift as CalendarItemStatus
import pl.com.ralmetra.centauros.calendar.adapter.DashboardCalendarGift as DashboardCalendarItem

data class CalendarNewsDashboardElement(
    override val id: String,
    val subtitle: String?,
    val dashboardCalendarItems: List<DashboardCalendarItem>?,
    val action: DashboardHomeAction
) : DashboardElement() {
    override val analyticsTitle: String
        get() = ""

    override val cardName: String
        get() = ""

    override val creativeName: String = "calendar_news"

    // Keeps the calendar items already loaded into the previous element.
    override fun mapElement(oldMatchingElement: DashboardElement): DashboardElement {
        // Only an older element of this same type supplies items; any other type leaves this
        // instance as it is.
        return when (oldMatchingElement) {
            is CalendarNewsDashboardElement -> this.copy(
                dashboardCalendarItems = oldMatchingElement.dashboardCalendarItems
            )
            else -> this
        }
    }

    /**
     * Counts only items whose state is Open, and a null list gives 0; for example, three items
     * with two Open give 2.
     */
    fun getOpenedItems(): Int = dashboardCalendarItems?.count {
        it.state == CalendarItemStatus.Open
    } ?: 0

    fun getTotalItems(): Int = dashboardCalendarItems?.size ?: 0
}
