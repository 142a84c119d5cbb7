/*
 * Server form of a group: a name with its raw notification responses.
 */
package pl.com.ralmetra.centauros.notifications.model

data class NotificationGroupResponse(
    val name: String,
    val notifications: List<NotificationResponse>
)
