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
        // The in-shop swap, the stories move and the empty-card removal run in turn, each on a
        // copy rather than the caller's list.
        orderedElements = changeIxleraAndUsefulInShopOrderIfRequiredUseCase(orderedElements)
        orderedElements = moveStorylyCardIfRequiredUseCase(orderedElements).toMutableList()
        orderedElements = removeEmptyCardsUseCase(orderedElements).toMutableList()
        return orderedElements
    }
}
