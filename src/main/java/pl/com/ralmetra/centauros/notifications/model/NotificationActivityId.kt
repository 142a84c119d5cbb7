/*
 * Pairs a string id with optional, possibly absent, additional parameters.
 */
package pl.com.ralmetra.centauros.notifications.model

data class NotificationActivityId(
    val id: String,
    val additionalParameters: String?
)
