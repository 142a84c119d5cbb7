package pl.com.ralmetra.centauros.dashboard.infrastructure.home

import pl.com.ralmetra.centauros.notifications.model.CustomerId
import pl.com.ralmetra.centauros.notifications.model.NotificationData
import timber.log.Timber

/**
 * Pobiera i zwraca informacje o powiadomieniach użytkownika
 */
internal suspend fun DataDashboardHomeRepositoryCoroutines.loadNotificationData(): NotificationData {
    // A failure gives empty data, so the welcome card shows no unread notifications and the rest
    // of the dashboard still loads.
    return try {
        loadNotificationsUseCase.invoke()
    } catch (e: Exception) {
        Timber.w(e)
        NotificationData(CustomerId(0), 0, emptyList())
    }
}
