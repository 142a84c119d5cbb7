/*
 * Pairs calendar window responses with a flag saying whether all windows were opened.
 */
package pl.com.ralmetra.centauros.calendar.model

import pl.com.ralmetra.centauros.dashboard.network.model.CalendarWindowResponse

data class CalendarAllWindowsResponse(
    val calendar: List<CalendarWindowResponse>,
    val openedAllWindows: Boolean
)
