/*
 * Builds an aggregate dashboard element from a card response whose linked tabs each list ids of
 * other cards. The ids are looked up in allCards, and each card found is mapped once through the
 * caller-supplied function, with the aggregate response passed as its parent. Each tab then
 * receives the mapped elements whose ids it lists, and tabs that end up with no elements are
 * dropped. Because the mapping function comes from the caller, what nested mapping does depends on
 * that caller.
 */
package pl.com.ralmetra.centauros.dashboard.network.mapper

import javax.inject.Inject
import pl.com.ralmetra.centauros.dashboard.domain.model.DashboardViewType
import pl.com.ralmetra.centauros.dashboard.domain.model.dashboardElements.AggregateDashboardElement
import pl.com.ralmetra.centauros.dashboard.domain.model.dashboardElements.DashboardElement
import pl.com.ralmetra.centauros.dashboard.network.model.DashboardHomeCardResponse
import timber.log.Timber

class AggregateMapper @Inject constructor(
    val dashboardViewTypeMapper: DashboardViewTypeMapper
) {
    suspend fun map(
        homeCardResponse: DashboardHomeCardResponse,
        allCards: List<DashboardHomeCardResponse>,
        mapResponseToDashboardElementUseCase: suspend (
            response: DashboardHomeCardResponse,
            parentCardResponse: DashboardHomeCardResponse,
            allCards: List<DashboardHomeCardResponse>
        ) -> DashboardElement
    ): AggregateDashboardElement {
        // Ids from every tab are collected in tab order. An id listed in two tabs is kept twice
        // here and reduced to one before mapping, so that card is mapped once.
        val aggregatedElementsIds = mutableListOf<String>()
        // map is used only for its side effect, and null linkedCards or a tab with null ids adds
        // nothing.
        homeCardResponse.linkedCards?.map { linkedCards ->
            linkedCards.ids?.let {
                aggregatedElementsIds.addAll(it)
            }
        }
        // Ids with no matching card in allCards are skipped, and find takes the first card with
        // that id. Cards that the view type mapper classes as Aggregate are removed, so an
        // aggregate never contains another aggregate.
        val responsesAssignedToAggregate = aggregatedElementsIds.distinct().mapNotNull { id ->
            allCards.find { it.cardId == id }
        }.filterNot { dashboardViewTypeMapper(it) == DashboardViewType.Aggregate }
        val aggregatedDashboardElements = responsesAssignedToAggregate.map {
            mapResponseToDashboardElementUseCase(
                it,
                homeCardResponse,
                allCards
            )
        }

        // A tab's index is its position in linkedCards before empty tabs are removed, so gaps are
        // possible: with tabs 0, 1 and 2 where tab 1 is empty, the result holds indexes 0 and 2.
        // An element listed by two tabs appears in both.
        val aggregateElement = AggregateDashboardElement(
            bannerFriendlyName = homeCardResponse.cardFriendlyName,
            id = homeCardResponse.cardId,
            tabs = homeCardResponse.linkedCards
                ?.mapIndexed { index, aggregatedHomeCardTab ->
                    AggregateDashboardElement.Tab(
                        bannerFriendlyName = homeCardResponse.cardFriendlyName,
                        title = aggregatedHomeCardTab.title,
                        id = homeCardResponse.cardId,
                        index = index,
                        dashboardElements = aggregatedDashboardElements.filter { element ->
                            (aggregatedHomeCardTab.ids ?: emptyList()).any { element.id == it }
                        }
                    )
                }?.filter {
                    it.dashboardElements.isNotEmpty()
                } ?: emptyList()
        )
        Timber.i(
            "AggregateMapper: mapped aggregate element: $aggregateElement, " +
                    "from response: $homeCardResponse, allCards: ${allCards.size}, aggregatedDashboardElements: ${aggregatedDashboardElements.size}"
        )
        return aggregateElement
    }
}
