/*
 * Fetches the notification filter options through the DAO and maps every caught failure to a
 * response with an empty filter list.
 */
package pl.com.ralmetra.centauros.notifications.useCase

import javax.inject.Inject
import pl.com.ralmetra.centauros.basic.webApi.dao.NotificationsDao
import pl.com.ralmetra.centauros.notifications.model.NotificationFiltersServerResponse

class LoadNotificationsFiltersUseCase @Inject constructor(
    private val notificationsDao: NotificationsDao
) {

    suspend operator fun invoke(): NotificationFiltersServerResponse {
        return try {
            // A null body or null data falls back to the same empty response as a thrown
            // exception.
            notificationsDao.loadNotificationsFilters().body()?.data
                ?: NotificationFiltersServerResponse(emptyList())
        } catch (e: Exception) {
            NotificationFiltersServerResponse(emptyList())
        }
    }
}
