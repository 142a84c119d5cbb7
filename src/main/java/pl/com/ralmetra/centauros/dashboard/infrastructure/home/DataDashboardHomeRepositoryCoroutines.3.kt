package pl.com.ralmetra.centauros.dashboard.infrastructure.home

import androidx.lifecycle.MutableLiveData
import kotlinx.coroutines.delay
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock
import pl.com.ralmetra.centauros.dashboard.domain.home.DashboardElementsDefaultIdle
import pl.com.ralmetra.centauros.dashboard.domain.home.DashboardElementsLoaded
import pl.com.ralmetra.centauros.dashboard.domain.home.DashboardElementsLoading
import pl.com.ralmetra.centauros.dashboard.domain.home.DashboardElementsLoadingError
import pl.com.ralmetra.centauros.dashboard.domain.home.DashboardHomeElementsState
import pl.com.ralmetra.centauros.dashboard.domain.home.DashboardHomeRepositoryCoroutines
import pl.com.ralmetra.centauros.dashboard.domain.model.dashboardElements.DashboardElement
import pl.com.ralmetra.centauros.dashboard.domain.model.dashboardElements.WelcomeDashboardElement
import pl.com.ralmetra.centauros.dashboard.network.mapper.ChangeCardsOrderUseCase
import pl.com.ralmetra.centauros.dashboard.network.mapper.DashboardHomeCardMapper
import timber.log.Timber

class DataDashboardHomeRepositoryCoroutines(
    private val dashboardHomeDataSource: DashboardHomeDataSource,
    private val dashboardHomeCardMapper: DashboardHomeCardMapper,
    private val welcomeMessageManager: WelcomeMessageManager,
    private val changeCardsOrderUseCase: ChangeCardsOrderUseCase,
    private val reloadMaxCounter: Int,
) : DashboardHomeRepositoryCoroutines {

    private val mutex = Mutex()

    private var reloadCounter = 0

    private val _dashboardCardsLiveData =
        MutableLiveData<DashboardHomeElementsState>(DashboardElementsDefaultIdle)

    override suspend fun loadHomeCards() {
        mutex.withLock {
            // Only an idle or failed state starts a load. Callers that waited on the mutex behind
            // a successful load return here instead of fetching again.
            if (_dashboardCardsLiveData.value !is DashboardElementsDefaultIdle && _dashboardCardsLiveData.value !is DashboardElementsLoadingError) return

            // LiveData.value may only be set on the main thread, so this must run on the main
            // dispatcher. The welcome element shows while loading.
            _dashboardCardsLiveData.value = DashboardElementsLoading(
                itemsList = getListWithOnlyWelcomeMessage()
            )

            // Retries until reloadMaxCounter failures, waiting a second between attempts.
            var result: DashboardHomeElementsState
            while (true) {
                try {
                    val cards = dashboardHomeDataSource.fetchHomeCardsAsync()
                    // Each card is mapped with its predecessor (null for the first) and the full
                    // list.
                    val dashboardElements = cards.mapIndexed { position, dashboardHomeCardResponse ->
                        dashboardHomeCardMapper(dashboardHomeCardResponse, cards.getOrNull(position - 1), cards)
                    }

                    val resultWithOrderVerification = changeCardsOrderUseCase(dashboardElements)

                    val resultWithWelcomeMessage =
                        addWelcomeMessageElementAtFirstPosition(resultWithOrderVerification)

                    val resultWithModalLoaded = loadModalDetails(resultWithWelcomeMessage)

                    // Modal elements are kept out of the displayed list and loadedIds. The first
                    // modal becomes itemToShow.
                    val resultToDisplay = resultWithModalLoaded
                        .filter { !it.modal }

                    result = DashboardElementsLoaded(
                        itemsList = resultToDisplay,
                        loadedIds = resultWithModalLoaded
                            .filter { !it.modal }
                            .map { it.id },
                        itemToShow = resultWithModalLoaded
                            .find { it.modal }
                    )
                    break
                } catch (exception: Exception) {
                    Timber.w(exception)
                    // With reloadMaxCounter = 3 this makes three attempts with two one-second
                    // waits. A value of 1 or less allows a single attempt.
                    reloadCounter++
                    if (reloadCounter >= reloadMaxCounter) {
                        result = DashboardElementsLoadingError(
                            error = exception,
                            itemsList = addWelcomeMessageElementAtFirstPosition(listOf()),
                            loadedIds = listOf(),
                            itemToShow = null
                        )
                        break
                    }
                    delay(1000)
                }
            }
            // Resetting lets a later retry after an error start again with the full attempt count.
            reloadCounter = 0
            _dashboardCardsLiveData.value = result
        }
    }

    /**
     * Falls back to fixed text and no colours when no message is cached.
     */
    private fun getListWithOnlyWelcomeMessage(): List<DashboardElement> {
        val message = welcomeMessageManager.getCachedMessage()
        return listOf(
            WelcomeDashboardElement(
                "-999",
                message?.message ?: "Cześć",
                null,
                0,
                message?.backgroundColor1,
                message?.backgroundColor2,
                message?.descriptionHtml,
                emptyList()
            ),
        )
    }

}
