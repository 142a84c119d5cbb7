package pl.com.ralmetra.centauros.dashboard.infrastructure.home

import androidx.lifecycle.MutableLiveData
import kotlinx.coroutines.delay
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock
import pl.com.ralmetra.centauros.dashboard.domain.home.DashboardElementsLoaded
import pl.com.ralmetra.centauros.dashboard.domain.home.DashboardElementsLoadingError
import pl.com.ralmetra.centauros.dashboard.domain.home.DashboardHomeElementsState
import pl.com.ralmetra.centauros.dashboard.domain.home.DashboardHomeRepositoryCoroutines
import pl.com.ralmetra.centauros.dashboard.domain.model.dashboardElements.DashboardElement
import pl.com.ralmetra.centauros.dashboard.network.mapper.ChangeCardsOrderUseCase
import pl.com.ralmetra.centauros.dashboard.network.mapper.DashboardHomeCardMapper
import pl.com.ralmetra.centauros.dashboard.network.model.DashboardHomeCardResponse
import timber.log.Timber

/**
 * Callers share the mutex and LiveData, so reloadCounter is only changed under that lock.
 */
class DataDashboardHomeRepositoryCoroutines(
    private val dashboardHomeDataSource: DashboardHomeDataSource,
    private val dashboardHomeCardMapper: DashboardHomeCardMapper,
    private val changeCardsOrderUseCase: ChangeCardsOrderUseCase,
    internal val mutex: Mutex,
    private val reloadMaxCounter: Int,
    internal val _dashboardCardsLiveData: MutableLiveData<DashboardHomeElementsState>,
) : DashboardHomeRepositoryCoroutines {

    /**
     * Counts consecutive failed attempts across refreshCards calls. It goes back to 0 on success
     * and after the error is published, so the next refresh starts with the full retry allowance.
     */
    private var reloadCounter: Int = 0

    private suspend fun loadModalDetails(
        elements: List<DashboardElement>,
    ): List<DashboardElement> {
        val modalElement = elements.firstOrNull { it.modal } ?: return elements

        val list = elements.toMutableList()

        // Only the first modal element gets details. If loading them returns null, the modal keeps
        // its original position.
        val modalWithDetails = loadCardDataNow(modalElement)

        if (modalWithDetails != null) {
            list.remove(modalElement)
            list.add(0, modalWithDetails)
        }

        return list
    }

    override suspend fun refreshDashboardElements() {
        val oldState = _dashboardCardsLiveData.value
        // Refresh only runs once a loaded state exists. This check happens before the lock is
        // taken.
        if (oldState !is DashboardElementsLoaded) return
        mutex.withLock {
            refreshCards(oldState)
        }
    }

    private suspend fun refreshCards(oldState: DashboardElementsLoaded) {
        try {
            // This is read again inside the lock because the state may have changed since oldState
            // was captured.
            val currentState = _dashboardCardsLiveData.value
            val result = dashboardHomeDataSource.fetchHomeCardsAsync()

            // Each card is mapped together with the card that precedes it.
            val items = result.mapIndexed { index: Int, cardResponse: DashboardHomeCardResponse ->
                dashboardHomeCardMapper.invoke(
                    cardResponse,
                    result.getOrNull(index - 1),
                    result,
                )
            }

            val sortedDashboardElements = changeCardsOrderUseCase.invoke(items)

            val withWelcomeMessage = addWelcomeMessageElementAtFirstPosition(
                elements = sortedDashboardElements,
            )
            val withDetails = loadModalDetails(withWelcomeMessage)

            val newState =
                if (currentState is DashboardElementsLoaded) {
                    // Each new element is merged with the old element that has the same id.
                    // Elements with no match, or where mapElement returns null, are kept as
                    // fetched.
                    val refreshedItems = withDetails.mapRefreshedItems(oldState)
                    DashboardElementsLoaded(
                        elements = refreshedItems
                            .filter { !it.modal },
                        currentIds = refreshedItems
                            .filter { !it.modal }
                            .map { it.id },
                        modalDashboardElement = refreshedItems.firstOrNull { it.modal },
                    )
                } else
                    DashboardElementsLoaded(
                        elements = withDetails.filter { !it.modal },
                        currentIds = withDetails.filter { !it.modal }.map { it.id },
                        modalDashboardElement = withDetails.firstOrNull { it.modal },
                    )
            reloadCounter = 0
            _dashboardCardsLiveData.value = newState
        } catch (e: Exception) {
            Timber.w(e)
            if (reloadCounter >= reloadMaxCounter) {
                reloadCounter = 0
                _dashboardCardsLiveData.value = DashboardElementsLoadingError(
                    throwable = e,
                    elements = listOf(),
                    currentIds = listOf(),
                    loadingPlaceholders = null,
                )
            } else {
                // Retry after a short pause until the retry limit is reached.
                reloadCounter++
                delay(1000)
                // The retry recurses while the mutex is still held, so other refreshes wait
                // through every pause. With reloadMaxCounter = 3 that means up to 4 fetches and 3
                // pauses of 1000 ms before the error state.
                refreshCards(oldState)
            }
        }
    }

    private fun List<DashboardElement>.mapRefreshedItems(oldState: DashboardElementsLoaded): List<DashboardElement> {
        val oldElementsList = oldState.elements
        return map { newElement ->
            val oldElementNullable = oldElementsList.firstOrNull { it.id == newElement.id }
            oldElementNullable?.let {
                newElement.mapElement(oldElement = it) ?: newElement
            } ?: newElement

        }
    }
}
