/*
 * Seasonal calendar dashboard card whose title feeds both the analytics title and the card name.
 * When it replaces an older card of the same type, it keeps that card's calendar items and
 * allWindowsOpen flag, while other fields such as winnerText come from the new data.
 */
package pl.com.ralmetra.centauros.dashboard.domain.model

import pl.com.ralmetra.centauros.calendar.adapter.DashboardCalendarGift as DashboardCalendarItem

data class CalendarSmileDashboardElement(
    override val id: String,
    val title: String,
    val subtitle: String?,
    val dashboardCalendarItems: List<DashboardCalendarItem>?,
    val action: DashboardHomeAction,
    val allWindowsOpen: Boolean,
    val winnerText: String?
) : DashboardElement() {
    override val analyticsTitle: String
        get() = title

    override val cardName: String
        get() = title

    override val creativeName: String = "seasonal_calendar"

    // Keeps the calendar items and window state already loaded into the previous element.
    override fun mapElement(oldMatchingElement: DashboardElement): DashboardElement {
        // Any other element type returns this instance unchanged, so nothing is taken over from
        // it.
        return when (oldMatchingElement) {
            is CalendarSmileDashboardElement -> this.copy(
                dashboardCalendarItems = oldMatchingElement.dashboardCalendarItems,
                allWindowsOpen = oldMatchingElement.allWindowsOpen
            )
            else -> this
        }
    }
}
