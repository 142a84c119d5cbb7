/*
 * Rewrites the loaded dashboard state with behavioral mission data. It holds the repository's
 * mutex, so this read-modify-write cannot interleave with the other refresh functions that use the
 * same lock.
 */
package pl.com.ralmetra.centauros.dashboard.infrastructure.home

import kotlinx.coroutines.sync.withLock
import pl.com.ralmetra.centauros.dashboard.domain.home.DashboardElementsLoaded
import pl.com.ralmetra.centauros.dashboard.domain.home.DashboardHomeElementsState
import pl.com.ralmetra.centauros.shoppingMissionBehavioral.model.BehavioralMission

internal suspend fun DataDashboardHomeRepositoryCoroutines.refreshBehavioralMissionLimitUpdate(
        state: DashboardHomeElementsState,
        behavioralMissions: List<BehavioralMission>) {
    mutex.withLock {
        // Only replaces the value when the current one is loaded; the elements and modal
        // come from that current value.
        val current = _dashboardCardsLiveData.value
        if (current is DashboardElementsLoaded) {
            val elements = current.elements.map { element ->
                updateShoppingMissionElement(element, behavioralMissions)
            }.filter { element -> !element.modal }
            _dashboardCardsLiveData.value = DashboardElementsLoaded(elements, elements.map { element -> element.id }, current.modal)
        }
    }
}
