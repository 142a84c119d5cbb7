package pl.com.ralmetra.centauros.dashboard.network.mapper

import javax.inject.Inject
import pl.com.ralmetra.centauros.dashboard.domain.model.dashboardElements.DashboardElement

class ChangeCardsOrderUseCase @Inject constructor(
    private val changeIxleraAndUsefulInShopOrderIfRequiredUseCase: ChangeIxleraAndUsefulInShopOrderIfRequiredUseCase,
    private val moveStorylyCardIfRequiredUseCase: MoveStorylyCardIfRequiredUseCase,
    private val removeEmptyCardsUseCase: RemoveEmptyCardsUseCase
) {
    suspend operator fun invoke(elements: List<DashboardElement>): MutableList<DashboardElement> {
        var orderedElements = elements.toMutableList()
        // Only empty-card removal is applied here, and it receives a copy rather than the caller's
        // list.
        orderedElements = removeEmptyCardsUseCase(orderedElements).toMutableList()
        return orderedElements
    }
}
