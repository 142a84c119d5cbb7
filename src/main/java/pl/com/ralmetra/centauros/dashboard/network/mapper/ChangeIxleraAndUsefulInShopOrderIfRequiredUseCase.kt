/*
 * Swaps the first useful-in-shop card with the first stories card, working on a copy of the list.
 * This happens only when a remote-config flag, which defaults to true, is on and the in-shop check
 * reports true within three seconds. Otherwise the copy is returned in its original order.
 */
package pl.com.ralmetra.centauros.dashboard.network.mapper

import javax.inject.Inject
import kotlinx.coroutines.withTimeoutOrNull
import pl.com.ralmetra.centauros.basic.RemoteConfigParametersUseCase
import pl.com.ralmetra.centauros.dashboard.IsInShopUseCase
import pl.com.ralmetra.centauros.dashboard.domain.model.dashboardElements.DashboardElement
import pl.com.ralmetra.centauros.dashboard.domain.model.dashboardElements.StoriesDashboardElement
import pl.com.ralmetra.centauros.dashboard.domain.model.dashboardElements.UsefulInShopDashboardElement

class ChangeIxleraAndUsefulInShopOrderIfRequiredUseCase @Inject constructor(
    private val isInShopUseCase: IsInShopUseCase,
    private val remoteConfigParametersUseCase: RemoteConfigParametersUseCase
) {
    suspend operator fun invoke(elements: MutableList<DashboardElement>): MutableList<DashboardElement> {
        val orderedElements = elements.toMutableList()
        val changeOrderRequired =
            remoteConfigParametersUseCase.getBooleanSuspend("dashboardCheckUserIsInShop", true)
        if (!changeOrderRequired) return orderedElements
        // A check that does not finish within 3000 ms yields null, which is treated as not in
        // shop.
        val changeOrder = withTimeoutOrNull(3000L) {
            return@withTimeoutOrNull isInShopUseCase()
        } ?: false
        if (changeOrder) {
            val indexUsefulInShop = orderedElements.indexOfFirst {
                it is UsefulInShopDashboardElement
            }
            val indexIxlera = orderedElements.indexOfFirst {
                it is StoriesDashboardElement
            }
            // For example, [A, S, B, U] with S the stories card and U the useful-in-shop card has
            // S at index 1 and U at index 3. The steps give [A, S, B], then [A, U, S, B], then [A,
            // U, B], then [A, U, B, S]. If either card is missing, its index is -1 and removeAt or
            // add throws.
            try {
                val usefulInShop = orderedElements.removeAt(indexUsefulInShop)
                orderedElements.add(indexIxlera, usefulInShop)
                val ixlera = orderedElements.removeAt(
                    orderedElements.indexOfFirst {
                        it is StoriesDashboardElement
                    }
                )
                orderedElements.add(indexUsefulInShop, ixlera)
            } catch (e: Exception) {
                // On failure the original, unreordered list is returned
                return elements
            }
        }
        return orderedElements
    }
}
