/*
 * Holds the list of notification filters returned by the server.
 */
package pl.com.ralmetra.centauros.notifications.model

data class NotificationFiltersServerResponse(
    val notificationFilters: List<NotificationFilter>
)
