/*
 * A seasonal calendar dashboard card that uses its title as both the analytics title and the card
 * name. When it replaces an older card of the same type, the new title, subtitle, action, winner
 * text and banner name are kept. The gift list and allWindowsOpen come from the older card
 * instead.
 */
package pl.com.ralmetra.centauros.dashboard.domain.model.dashboardElements

import pl.com.ralmetra.centauros.calendar.adapter.DashboardCalendarGift
import pl.com.ralmetra.centauros.dashboard.domain.model.DashboardHomeAction

data class CalendarSmileDashboardElement(
    override val id: String,
    val title: String,
    val subtitle: String?,
    val dashboardCalendarItems: List<DashboardCalendarGift>?,
    val action: DashboardHomeAction,
    val allWindowsOpen: Boolean,
    val winnerText: String?,
    override val bannerFriendlyName: String?,
) : DashboardElement() {
    override val analyticsTitle: String
        get() = title

    override val creativeName: String = "seasonal_calendar"

    override val cardName: String
        get() = title

    // Keeps the calendar items and window state of the element being replaced.
    override fun mapElement(oldMatchingElement: DashboardElement): DashboardElement {
        // Any other element type gives nothing to inherit, so the new instance is returned as is.
        if (oldMatchingElement !is CalendarSmileDashboardElement) return this
        // copy leaves id and every field not named here as they are on the new instance.
        return this.copy(
            dashboardCalendarItems = oldMatchingElement.dashboardCalendarItems,
            allWindowsOpen = oldMatchingElement.allWindowsOpen
        )
    }
}
