/*
 * Moves the first stories element of a dashboard list by an offset read from remote config under
 * "storylyAddPosition". The default offset, 0, keeps the order. The work is done on a copy, which
 * is returned, and the input list is not modified.
 */
package pl.com.ralmetra.centauros.dashboard.network.mapper

import javax.inject.Inject
import pl.com.ralmetra.centauros.basic.RemoteConfigParametersUseCase
import pl.com.ralmetra.centauros.dashboard.domain.model.dashboardElements.DashboardElement
import pl.com.ralmetra.centauros.dashboard.domain.model.dashboardElements.StoriesDashboardElement

class MoveStorylyCardIfRequiredUseCase @Inject constructor(
    val remoteConfigParametersUseCase: RemoteConfigParametersUseCase
) {
    suspend operator fun invoke(map: List<DashboardElement>): List<DashboardElement> {
        val position = remoteConfigParametersUseCase.getIntSuspend("storylyAddPosition", 0)
        val result = map.toMutableList()
        if (position != 0) {
            // Shifts the stories card by the configured offset; failures leave the list as it stands.
            try {
                // With no stories element, indexOfFirst gives -1 and removeAt throws. Example: in
                // a list of 6 with stories at index 1 and position 2, the card is removed (size 5)
                // and reinserted at index 3. A target below 0 or above the shrunk size throws.
                val storylyIndex = result.indexOfFirst { it is StoriesDashboardElement }
                val storlyElement = result.removeAt(storylyIndex)
                result.add(storylyIndex + position, storlyElement)
            } catch (e: Exception) {
                // The copy is rebuilt from the input because removeAt may already have succeeded
                // before add threw.
                result.clear()
                result.addAll(map)
            }
        }
        return result
    }
}
