/*
 * Removes every EmptyDashboardElement from a list of dashboard elements and keeps the others in
 * their order.
 */
package pl.com.ralmetra.centauros.dashboard.network.mapper

import javax.inject.Inject

import pl.com.ralmetra.centauros.dashboard.domain.model.dashboardElements.DashboardElement
import pl.com.ralmetra.centauros.dashboard.domain.model.dashboardElements.EmptyDashboardElement

class RemoveEmptyCardsUseCase @Inject constructor() {
    operator fun invoke(map: List<DashboardElement>): List<DashboardElement> {
        // filterNot returns a new list, and an empty input gives an empty list.
        return map.filterNot {
            it is EmptyDashboardElement
        }
    }
}
