/*
 * One notification as received: push id, activity, content and state history.
 */
package pl.com.ralmetra.centauros.notifications.model

data class NotificationResponse(
        val pushId: NotificationPushId,
        val activity: NotificationActivityId,
        val content: NotificationContent,
        val stateHistory: StateHistory
)
