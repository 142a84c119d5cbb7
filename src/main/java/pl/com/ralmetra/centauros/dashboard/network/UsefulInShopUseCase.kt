/*
 * Fetches the useful-in-shop tiles from the dashboard API on the IO dispatcher and maps them into
 * two capsule lists, one for the main tiles and one for the modal tiles. The first running-out
 * element in the caller's list goes to the mapper with every tile. Failures are logged and
 * retried, and null comes back when no attempt yields a body.
 */
package pl.com.ralmetra.centauros.dashboard.network

import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.withContext
import pl.com.ralmetra.centauros.dashboard.domain.model.UsefulInShopCapsule
import pl.com.ralmetra.centauros.dashboard.domain.model.dashboardElements.DashboardElement
import pl.com.ralmetra.centauros.dashboard.domain.model.dashboardElements.RunningOutElement
import pl.com.ralmetra.centauros.dashboard.domain.model.dashboardElements.RunningOutEncouragementElement
import timber.log.Timber

class UsefulInShopUseCase @Inject constructor(
    private val dashboardApi: DashboardApi,
    private val usefulInShopMapper: UsefulInShopMapper
) {
    /**
     * Both lists are filtered, so neither holds a capsule whose action type is None.
     */
    data class Data(
        val capsules: List<UsefulInShopCapsule>,
        val capsulesModal: List<UsefulInShopCapsule>
    )

    suspend fun loadData(usefulInShopDashboardElement: DashboardElement, elements: List<DashboardElement>): Data? = withContext(Dispatchers.IO) {
        /**
         * Null when neither running-out type is present; the mapper then receives null.
         */
        val element = elements.firstOrNull { it is RunningOutElement || it is RunningOutEncouragementElement }

        // Up to five attempts, waiting 100 ms after an empty body or a failure
        repeat(5) {
            try {
                // A null body skips mapping and goes straight to the delay and the next attempt.
                val usefulInShopResponse = dashboardApi.getUsefulInShop().body()

                if (usefulInShopResponse != null) {
                    // The mapper gets each tile's position before filtering: with tiles 0, 1 and
                    // 2, where 1 maps to None, the kept capsules carry 0 and 2.
                    val capsules = usefulInShopResponse.tiles.mapIndexed { capsuleIndex, capsuleResponse ->
                        usefulInShopMapper.map(
                            capsuleResponse,
                            usefulInShopDashboardElement,
                            element,
                            capsuleIndex
                        )
                    }.filter { it.tileActionType != UsefulInShopCapsule.CapsuleType.None }

                    // Modal tiles are numbered from zero, apart from the main tiles.
                    val capsulesModal = usefulInShopResponse.tilesModal.mapIndexed { capsuleIndex, capsuleResponse ->
                        usefulInShopMapper.map(
                            capsuleResponse,
                            usefulInShopDashboardElement,
                            element,
                            capsuleIndex
                        )
                    }.filter { it.tileActionType != UsefulInShopCapsule.CapsuleType.None }
                    return@withContext Data(capsules, capsulesModal)
                }
                delay(100)
            } catch (exception: Exception) {
                Timber.w(exception)
                delay(100)
            }
        }

        /**
         * Reached after five null bodies or failures, with about 500 ms spent waiting.
         */
        return@withContext null
    }
}
