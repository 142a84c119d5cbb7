/*
 * Shared shape of every notification row. The adapter's diff treats two notifications as the same
 * row when their pushIdTag values match.
 */
package pl.com.ralmetra.centauros.notifications.model

import pl.com.ralmetra.centauros.push.PushTarget

interface Notification : NotificationListItem {
    val pushIdTag: String
    val state: NotificationState
    val campaignId: String?
    val message: String
    val activityId: Int
    val additionalParams: NotificationAdditionalParams
    val activityAction: PushTarget
}
