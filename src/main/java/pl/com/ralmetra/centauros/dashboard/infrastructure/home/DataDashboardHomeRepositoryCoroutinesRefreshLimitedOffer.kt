/*
 * Merges freshly fetched limited-offer elements into the loaded dashboard state. It holds the
 * repository mutex so that reading the current value and writing it back act as one step.
 * Top-level elements are replaced by id, and aggregate elements are rebuilt tab by tab, swapping
 * only their nested limited-offer entries.
 */
package pl.com.ralmetra.centauros.dashboard.infrastructure.home

import kotlinx.coroutines.sync.withLock
import pl.com.ralmetra.centauros.dashboard.domain.home.DashboardElementsLoaded
import pl.com.ralmetra.centauros.dashboard.domain.model.dashboardElements.AggregateDashboardElement
import pl.com.ralmetra.centauros.dashboard.domain.model.dashboardElements.LimitedOfferDashboardElement

internal suspend fun DataDashboardHomeRepositoryCoroutines.refreshLimitedOfferUpdate(
        updatedElements: List<LimitedOfferDashboardElement>) {
    mutex.withLock {
        val state = _dashboardCardsLiveData.value

        // Any state that is not loaded is left untouched, so updates arriving before the first
        // load are dropped.
        if (state is DashboardElementsLoaded) {
            val elements = state.elements.map { element ->
                when {
                    element is AggregateDashboardElement -> {
                        val tabs = element.tabs.map { tab ->
                            tab.copy(dashboardElements = tab.dashboardElements.map { e ->
                                if (e is LimitedOfferDashboardElement) {
                                    // Matching is by id and the first match wins; an entry with no
                                    // match is kept. For example, updates for ids 3 and 5 leave id
                                    // 4 unchanged.
                                    updatedElements.firstOrNull { it.id == e.id } ?: e
                                } else {
                                    e
                                }
                            })
                        }
                        element.copy(tabs = tabs)
                    }
                    else -> updatedElements.firstOrNull { it.id == element.id } ?: element
                }
            }.filter { it.modal.not() }

            // The new id list follows the filtered, modal-free order, and the existing modal value
            // is carried over.
            _dashboardCardsLiveData.value = DashboardElementsLoaded(elements, elements.map { it.id }, state.modal)
        }
    }
}
