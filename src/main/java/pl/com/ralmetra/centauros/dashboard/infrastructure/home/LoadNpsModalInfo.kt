package pl.com.ralmetra.centauros.dashboard.infrastructure.home

import pl.com.ralmetra.centauros.dashboard.domain.model.dashboardElements.NpsDashboardElement

/**
 * Pobiera i zwraca informacje o ankiecie NPS
 */
internal suspend fun DataDashboardHomeRepositoryCoroutines.loadNpsModalElement(): NpsDashboardElement? {
    // A thin wrapper: errors from loadNpsModalInfo reach the caller uncaught.
    return loadNpsModalInfo()
}
