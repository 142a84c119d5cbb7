/*
 * Marks one notification, identified by tag and activity id, as READ on the server, then refreshes
 * the notification count.
 */
package pl.com.ralmetra.centauros.notifications.useCase

import javax.inject.Inject
import pl.com.ralmetra.centauros.basic.webApi.dao.NotificationsDao
import pl.com.ralmetra.centauros.notifications.NotificationCountHelper
import pl.com.ralmetra.centauros.notifications.model.MarkNotificationRequestData
import pl.com.ralmetra.centauros.notifications.model.NotificationState

class MarkNotificationReadUseCase @Inject constructor(
    private val notificationsDao: NotificationsDao,
    private val notificationCountHelper: NotificationCountHelper
) {

    suspend operator fun invoke(tag: String, activityId: Int) {
        // Unlike the mark-all and remove-all use cases, a failure here propagates to the caller,
        // and the count refresh is then skipped.
        notificationsDao.markNotificationRead(mapNotificationModel(tag, activityId))
        notificationCountHelper.refreshCount()
    }

    private fun mapNotificationModel(tag: String, activityId: Int): MarkNotificationRequestData {
        return MarkNotificationRequestData(
            tag,
            activityId,
            NotificationState.READ
        )
    }
}
