/*
 * Callback interface through which calendar gift actions on a dashboard element reach an
 * implementer: opening a gift, with a first-open flag, showing every window prize, and discovering
 * a gift.
 */
package pl.com.ralmetra.centauros.calendar.intefaces

import pl.com.ralmetra.centauros.calendar.adapter.DashboardCalendarGift
import pl.com.ralmetra.centauros.dashboard.domain.model.dashboardElements.CalendarSmileDashboardElement
import pl.com.ralmetra.centauros.dashboard.domain.model.dashboardElements.DashboardElement

interface DashboardCalendarGiftListener {
    fun onOpenGift(giftDetail: DashboardCalendarGift, isFirstOpen: Boolean, calendarDashboardElement: DashboardElement)
    /**
     * Unlike the other two callbacks, this one needs a CalendarSmileDashboardElement rather than
     * any DashboardElement.
     */
    fun showAllWindowPrize(calendarDashboardElement: CalendarSmileDashboardElement)
    fun onGiftDiscoverClick(gift: DashboardCalendarGift,calendarDashboardElement: DashboardElement):Boolean
}
