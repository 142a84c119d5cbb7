/*
 * Top-level server reply that wraps the notification data payload.
 */
package pl.com.ralmetra.centauros.notifications.model

data class NotificationServerResponse(
        val data: NotificationDataResponse
)
