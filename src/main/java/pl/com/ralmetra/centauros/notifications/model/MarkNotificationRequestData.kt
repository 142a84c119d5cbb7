/*
 * Carries a notification tag, an activity id and the push state to apply.
 */
package pl.com.ralmetra.centauros.notifications.model

data class MarkNotificationRequestData(
    val tag: String,
    val activityId: Int,
    val newPushState: NotificationState
)
