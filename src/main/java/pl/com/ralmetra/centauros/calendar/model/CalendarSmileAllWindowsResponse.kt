/*
 * Wrapper whose single field nests the all-windows calendar response under calendarDetails.
 */
package pl.com.ralmetra.centauros.calendar.model

data class CalendarSmileAllWindowsResponse(
    val calendarDetails: CalendarAllWindowsResponse
)
