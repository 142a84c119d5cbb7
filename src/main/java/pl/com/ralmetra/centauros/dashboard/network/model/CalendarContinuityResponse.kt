/*
 * Reports calendar progress: days with windows defined, the opened-window count, unopened windows
 * as strings, and whether the question was answered.
 */
package pl.com.ralmetra.centauros.dashboard.network.model

data class CalendarContinuityResponse(
    val numberOfDaysWithCalendarWindowsDefined: Int,
    val openedWindowsCount: Int,
    val unopenedWindows: List<String>,
    val isQuestionAlreadyAnswered: Boolean
)
