/*
 * A subtitle is either plain text or a date span whose end may be null.
 */
package pl.com.ralmetra.centauros.dashboard.domain.model

import org.threeten.bp.LocalDateTime

sealed class DashboardSubtitle {
    data class Plain(val text: String): DashboardSubtitle()
    data class Date(val start: LocalDateTime, val end: LocalDateTime?): DashboardSubtitle()
}
