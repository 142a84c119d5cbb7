/*
 * List items implement this to say whether another item shows the same contents.
 */
package pl.com.ralmetra.centauros.notifications.model

interface NotificationListItem {
    fun areContentsTheSame(notification: NotificationListItem): Boolean
}
