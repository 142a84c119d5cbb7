/*
 * Fetches raw home cards from DashboardHomeDataSource, maps each into a DashboardElement and hands
 * the mapped list to ChangeCardsOrderUseCase, whose result is returned. Exceptions from the fetch
 * propagate to the caller.
 */
package pl.com.ralmetra.centauros.dashboard.domain.home

import javax.inject.Inject

import pl.com.ralmetra.centauros.dashboard.domain.model.dashboardElements.DashboardElement
import pl.com.ralmetra.centauros.dashboard.infrastructure.home.DashboardHomeDataSource
import pl.com.ralmetra.centauros.dashboard.network.mapper.ChangeCardsOrderUseCase
import pl.com.ralmetra.centauros.dashboard.network.mapper.DashboardHomeCardMapper

class LoadDashboardCardsUseCase @Inject constructor(
    private val dashboardHomeDataSource: DashboardHomeDataSource,
    private val dashboardHomeCardMapper: DashboardHomeCardMapper,
    private val changeCardsOrderUseCase: ChangeCardsOrderUseCase,
) {

    suspend operator fun invoke(): List<DashboardElement> {
        val response = dashboardHomeDataSource.fetchHomeCardsAsync()
        val cardsResult = response.mapIndexed { index, dashboardCardResponse ->
            val previousCard = response.getOrNull(index - 1)
            // The mapper gets the card, its predecessor and the whole response list.
            dashboardHomeCardMapper(dashboardCardResponse, previousCard, response)
        }

        // Reordering runs only after every card is mapped; an empty response reaches it as an
        // empty list.
        return changeCardsOrderUseCase(cardsResult)
    }
}
