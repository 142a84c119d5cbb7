/*
 * A titled calendar card holding optional calendar items and a survey-mode flag. Its analytics
 * title and card name both come from the title.
 */
package pl.com.ralmetra.centauros.dashboard.domain.model

import pl.com.ralmetra.centauros.calendar.adapter.DashboardCalendarGift as DashboardCalendarItem

data class CalendarDashboardElement(
    override val id: String,
    val title: String,
    val subtitle: String?,
    val dashboardCalendarItems: List<DashboardCalendarItem>?,
    val action: DashboardHomeAction,
    val surveyMode: Boolean
): DashboardElement() {
    override val creativeName: String = "calendar"
    override fun mapElement(oldMatchingElement: DashboardElement): DashboardElement {
        // A matching older calendar keeps its items, even when they are null. Every other field
        // comes from this element.
        if (oldMatchingElement is CalendarDashboardElement) {
            return copy(dashboardCalendarItems = oldMatchingElement.dashboardCalendarItems)
        }
        return this
    }

    override val analyticsTitle: String get() = title
    override val cardName: String get() = title
}
