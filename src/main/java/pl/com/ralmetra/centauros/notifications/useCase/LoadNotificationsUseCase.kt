/*
 * Loads notifications on the IO dispatcher, optionally narrowed by filters, and converts the raw
 * server data into NotificationData with NotificationsMapper. Unlike the filter loader, it
 * rethrows errors instead of hiding them.
 */
package pl.com.ralmetra.centauros.notifications.useCase

import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import pl.com.ralmetra.centauros.basic.webApi.dao.NotificationsDao
import pl.com.ralmetra.centauros.notifications.NotificationsMapper
import pl.com.ralmetra.centauros.notifications.model.NotificationData
import pl.com.ralmetra.centauros.notifications.model.NotificationFilter

class LoadNotificationsUseCase @Inject constructor(
    private val notificationsDao: NotificationsDao,
    private val notificationsMapper: NotificationsMapper
) {

    suspend operator fun invoke(filter: List<NotificationFilter>? = null): NotificationData {
        return withContext(Dispatchers.IO) {
            try {
                notificationsMapper(
                    notificationsDao.loadNotificationsAsync(
                        filter?.map { it.notificationFilterType }
                    ).data
                )
            } catch (e: Exception) {
                // Any failure, including in the mapper, is passed on to the caller
                // so that it can show the matching state.
                throw e
            }
        }
    }
}
