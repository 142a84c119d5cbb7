/*
 * Asks the server to remove all notifications, then refreshes the notification count. Any
 * exception from the removal is printed and ignored.
 */
package pl.com.ralmetra.centauros.notifications.useCase

import javax.inject.Inject
import pl.com.ralmetra.centauros.basic.webApi.dao.NotificationsDao
import pl.com.ralmetra.centauros.notifications.NotificationCountHelper

class MarkNotificationRemoveAllUseCase @Inject constructor(
    private val notificationsDao: NotificationsDao,
    private val notificationCountHelper: NotificationCountHelper
) {

    suspend operator fun invoke() {
        try {
            notificationsDao.removeAllNotifications()
        } catch (e: Exception) {
            e.printStackTrace()
        }
        // This is reached whether or not the removal succeeded, because the exception is caught
        // above.
        notificationCountHelper.refreshCount()
    }
}
