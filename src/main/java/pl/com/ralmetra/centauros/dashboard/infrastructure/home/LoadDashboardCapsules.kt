/*
 * Forwards capsule loading to the repository's loadDashboardCapsulesUseCase and returns its list
 * unchanged.
 */
package pl.com.ralmetra.centauros.dashboard.infrastructure.home

import pl.com.ralmetra.centauros.dashboard.domain.model.dashboardElements.CapsulesDashboardElement

/**
 * Ładuje kapsuły dashboardu
 */
internal suspend fun DataDashboardHomeRepositoryCoroutines.loadDashboardCapsules(): List<CapsulesDashboardElement.Capsule> {
    // Nothing is caught here, so failures propagate.
    return loadDashboardCapsulesUseCase.loadDashboardCapsules()
}
