/*
 * Named group of notifications shown as a single list item.
 */
package pl.com.ralmetra.centauros.notifications.model

data class NotificationGroup(
    val name: String,
    val notifications: List<Notification>
) : NotificationListItem {

    /**
     * Compares names only, so a change to the notifications list does not count as changed
     * contents.
     */
    override fun areContentsTheSame(notification: NotificationListItem): Boolean {
        return notification is NotificationGroup && name == notification.name
    }
}
