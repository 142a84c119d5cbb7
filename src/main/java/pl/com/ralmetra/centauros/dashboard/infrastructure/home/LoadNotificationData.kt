package pl.com.ralmetra.centauros.dashboard.infrastructure.home

import pl.com.ralmetra.centauros.notifications.model.NotificationData

/**
 * Pobiera i zwraca informacje o powiadomieniach użytkownika
 */
internal suspend fun DataDashboardHomeRepositoryCoroutines.loadNotificationData(): NotificationData {
    // Failures from the notifications use case are not caught here and propagate.
    return loadNotificationsUseCase.invoke()
}
