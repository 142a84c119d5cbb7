/*
 * Holds one notification state change as a value: when it happened and the resulting state.
 */
package pl.com.ralmetra.centauros.notifications.model

import java.util.Date

data class StateHistory(
    val changeDate: Date,
    val actualState: NotificationState
)
