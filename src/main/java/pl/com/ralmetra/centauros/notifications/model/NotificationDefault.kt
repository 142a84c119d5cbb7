package pl.com.ralmetra.centauros.notifications.model

import pl.com.ralmetra.centauros.push.PushTarget

/**
 * Notification that is also shown as a row in the notification list.
 */
data class NotificationDefault(
        override val pushIdTag: String,
        override val activityId: Int,
        override val activityAction: PushTarget,
        override val additionalParams: NotificationAdditionalParams,
        override val message: String,
        override val state: NotificationState,
        override val campaignId: String?
) : Notification, NotificationListItem {

    /**
     * Counts as the same content only when both items are NotificationDefault with all fields
     * equal, so a changed state or message counts as changed contents.
     */
    override fun areContentsTheSame(notification: NotificationListItem): Boolean {
        return notification is NotificationDefault && this == notification
    }
}
