/*
 * Same shape as the all-windows response, but holding DashboardCalendarGift items instead of
 * window responses.
 */
package pl.com.ralmetra.centauros.calendar.model

import pl.com.ralmetra.centauros.calendar.adapter.DashboardCalendarGift

data class CalendarDetails(
        val calendar: List<DashboardCalendarGift>,
        val openedAllWindows: Boolean
)
