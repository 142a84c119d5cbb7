package pl.com.ralmetra.centauros.notifications.model

import pl.com.ralmetra.centauros.push.PushTarget

data class NotificationWithIcon(
    override val pushIdTag: String,
    override val activityId: Int,
    override val activityAction: PushTarget,
    override val additionalParams: NotificationAdditionalParams,
    override val message: String,
    override val state: NotificationState,
    val iconUrl: String,
    override val campaignId: String?
) : Notification, NotificationListItem {

    /**
     * All fields are compared, so a changed message, state or iconUrl with the same
     * tag counts as changed contents.
     */
    override fun areContentsTheSame(notification: NotificationListItem): Boolean =
        notification is NotificationWithIcon && this == notification
}
