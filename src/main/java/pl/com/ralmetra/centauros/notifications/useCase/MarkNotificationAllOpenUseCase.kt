/*
 * Asks the server to mark all notifications open, then refreshes the notification count. Any
 * exception from the request is printed and ignored.
 */
package pl.com.ralmetra.centauros.notifications.useCase

import javax.inject.Inject
import pl.com.ralmetra.centauros.basic.webApi.dao.NotificationsDao
import pl.com.ralmetra.centauros.notifications.NotificationCountHelper

class MarkNotificationAllOpenUseCase @Inject constructor(
    private val notificationsDao: NotificationsDao,
    private val notificationCountHelper: NotificationCountHelper
) {

    suspend operator fun invoke() {
        try {
            notificationsDao.markAllNotificationOpen()
        } catch (e: Exception) {
            e.printStackTrace()
        }
        // This runs even when the request above failed.
        notificationCountHelper.refreshCount()
    }
}
