/*
 * Fetches the dashboard capsules from DashboardApi and maps each one, with its position, into a
 * domain Capsule. If anything fails, callers get an empty list instead of an exception.
 */
package pl.com.ralmetra.centauros.dashboard.network.mapper

import javax.inject.Inject
import pl.com.ralmetra.centauros.dashboard.domain.model.dashboardElements.CapsulesDashboardElement
import pl.com.ralmetra.centauros.dashboard.network.DashboardApi
import pl.com.ralmetra.centauros.dashboard.network.model.DashboardCapsulesResponse
import timber.log.Timber

class LoadDashboardCapsulesUseCase @Inject constructor(
    private val dasboardApi: DashboardApi,
    private val dashboardCapsulesMapper: DashboardCapsulesMapper
) {

    /**
     * An exception from the call or the cast is logged as a warning and becomes null. That null,
     * or a null capsulesApp, then ends in emptyList().
     */
    suspend fun loadDashboardCapsules(): List<CapsulesDashboardElement.Capsule> = try {
        dasboardApi.getCapsulesAsync() as DashboardCapsulesResponse
    } catch (e: Exception) {
        Timber.w(e)
        null
    }?.capsulesApp?.mapIndexed { index: Int, response ->
        dashboardCapsulesMapper.map(response, index)
    } ?: emptyList()

}
