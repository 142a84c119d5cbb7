/*
 * Turns a notifications network response into the app's notification model. The top-level call
 * maps customer data and each group, each group maps its notifications in order, and each
 * notification becomes one of three subtypes chosen by which media field it carries. For every
 * notification, the activity id string is parsed twice: once to an Int and once to a PushTarget. A
 * non-numeric id falls back to the unsupported target's id. The mapper holds no state, so one
 * injected instance can serve any number of responses.
 */
package pl.com.ralmetra.centauros.notifications

import javax.inject.Inject
import pl.com.ralmetra.centauros.notifications.model.Notification
import pl.com.ralmetra.centauros.notifications.model.NotificationAdditionalParams
import pl.com.ralmetra.centauros.notifications.model.NotificationData
import pl.com.ralmetra.centauros.notifications.model.NotificationDataResponse
import pl.com.ralmetra.centauros.notifications.model.NotificationDefault
import pl.com.ralmetra.centauros.notifications.model.NotificationGroup
import pl.com.ralmetra.centauros.notifications.model.NotificationGroupResponse
import pl.com.ralmetra.centauros.notifications.model.NotificationResponse
import pl.com.ralmetra.centauros.notifications.model.NotificationWithIcon
import pl.com.ralmetra.centauros.notifications.model.NotificationWithPicture
import pl.com.ralmetra.centauros.push.PushTarget

class NotificationsMapper @Inject constructor() {
    /**
     * As an operator, callers use it as mapper(response). Groups and the notifications inside them
     * keep the order the response gives.
     */
    operator fun invoke(response: NotificationDataResponse) =
        NotificationData(
            response.customerId,
            response.unreadMessagesQuantity,
            response.notificationsGroups.map { mapNotificationGroup(it) }
        )

    private fun mapNotificationGroup(groupResponse: NotificationGroupResponse) = NotificationGroup(
        groupResponse.name,
        groupResponse.notifications.map { mapNotification(it) }
    )

    /**
     * The checks run in order, so icon wins. A response with both a non-blank icon and a non-blank
     * pictureUrl becomes NotificationWithIcon, and a null or blank value in both falls through to
     * NotificationDefault. All three branches build the text the same way: title "Sale" with a
     * null message gives "Sale " trimmed to "Sale".
     */
    private fun mapNotification(notificationResponse: NotificationResponse): Notification = when {
        !notificationResponse.content.icon.isNullOrBlank() ->
            NotificationWithIcon(
                notificationResponse.pushId.tag,
                parseActivityId(notificationResponse.activity.id),
                parseActivityAction(notificationResponse.activity.id),
                NotificationAdditionalParams(notificationResponse.activity.additionalParameters),
                "${notificationResponse.content.title} ${notificationResponse.content.message ?: ""}".trim(),
                notificationResponse.stateHistory.actualState,
                notificationResponse.content.icon,
                notificationResponse.content.campaignId
            )
        // This branch is reached only when the icon is null or blank.
        !notificationResponse.content.pictureUrl.isNullOrBlank() ->
            NotificationWithPicture(
                notificationResponse.pushId.tag,
                parseActivityId(notificationResponse.activity.id),
                parseActivityAction(notificationResponse.activity.id),
                NotificationAdditionalParams(notificationResponse.activity.additionalParameters),
                "${notificationResponse.content.title} ${notificationResponse.content.message ?: ""}".trim(),
                notificationResponse.stateHistory.actualState,
                notificationResponse.content.pictureUrl,
                notificationResponse.content.campaignId
            )
        else ->
            NotificationDefault(
                notificationResponse.pushId.tag,
                parseActivityId(notificationResponse.activity.id),
                parseActivityAction(notificationResponse.activity.id),
                NotificationAdditionalParams(notificationResponse.activity.additionalParameters),
                "${notificationResponse.content.title} ${notificationResponse.content.message ?: ""}".trim(),
                notificationResponse.stateHistory.actualState,
                notificationResponse.content.campaignId
            )
    }

    /**
     * Any parse failure maps to the unsupported id, for example "abc", an empty string or a number
     * too large for Int. "12" gives 12.
     */
    private fun parseActivityId(activityId: String): Int = try {
        activityId.toInt()
    } catch (e: Exception) {
        PushTarget.UNSUPPORTED.activityId
    }

    /**
     * This reparses rather than taking an Int, so a non-numeric id reaches mapActivityId as the
     * unsupported fallback id.
     */
    private fun parseActivityAction(activityId: String): PushTarget =
        PushTarget.mapActivityId(parseActivityId(activityId))
}
