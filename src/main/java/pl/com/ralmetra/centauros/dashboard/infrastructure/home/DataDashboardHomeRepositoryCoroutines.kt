/*
 * Keeps the dashboard home screen's card list in one LiveData and moves it through idle, loading,
 * loaded and error states. A full load or refresh fetches the card responses, maps each one using
 * its predecessor, reorders them, puts the NPS or banner and welcome cards in front, loads the
 * first modal's extra data and then splits modal cards from visible ones. Per-card calls fetch
 * extra data later and swap the updated card in by id. A shared Mutex keeps loads, refreshes,
 * per-card loads and calendar actions from running at the same time. The limited-offer and
 * behavioral-mission refreshes start or stop depending on whether those cards are on screen.
 */
package pl.com.ralmetra.centauros.dashboard.infrastructure.home

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData

import javax.inject.Inject

import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock

import pl.com.ralmetra.centauros.banners.BannerUseCase
import pl.com.ralmetra.centauros.basic.helpers.LoginHelper
import pl.com.ralmetra.centauros.basic.webApi.dao.CouponsDao
import pl.com.ralmetra.centauros.basic.webApi.dao.GtpDao
import pl.com.ralmetra.centauros.calendar.CalendarManager
import pl.com.ralmetra.centauros.calendar.adapter.DashboardCalendarGift
import pl.com.ralmetra.centauros.customerSatisfaction.NpsModalUseCase
import pl.com.ralmetra.centauros.dashboard.domain.home.DashboardElementsDefaultIdle
import pl.com.ralmetra.centauros.dashboard.domain.home.DashboardElementsLoaded
import pl.com.ralmetra.centauros.dashboard.domain.home.DashboardHomeElementsState
import pl.com.ralmetra.centauros.dashboard.domain.home.DashboardHomeRepositoryCoroutines
import pl.com.ralmetra.centauros.dashboard.domain.home.StoryIxleraParametersUseCase
import pl.com.ralmetra.centauros.dashboard.domain.model.dashboardElements.DashboardElement
import pl.com.ralmetra.centauros.dashboard.domain.productlist.DashboardProductStockUseCase
import pl.com.ralmetra.centauros.dashboard.network.UsefulInShopUseCase
import pl.com.ralmetra.centauros.dashboard.network.mapper.ChangeCardsOrderUseCase
import pl.com.ralmetra.centauros.dashboard.network.mapper.DashboardHomeCardMapper
import pl.com.ralmetra.centauros.dashboard.network.mapper.DashboardMediaMapper
import pl.com.ralmetra.centauros.dashboard.network.mapper.DashboardProductMapper
import pl.com.ralmetra.centauros.dashboard.network.mapper.LoadDashboardCapsulesUseCase
import pl.com.ralmetra.centauros.dropalert.LoadDropAlertUseCase
import pl.com.ralmetra.centauros.gtp.model.GtpDashboardResponse
import pl.com.ralmetra.centauros.notifications.useCase.LimitedOfferUseCase
import pl.com.ralmetra.centauros.notifications.useCase.LoadNotificationsUseCase
import pl.com.ralmetra.centauros.shoppingMissionBehavioral.BehavioralLimitRefreshUseCase
import pl.com.ralmetra.centauros.shoppingMissions.useCase.LoadMissionsUseCase
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import pl.com.ralmetra.centauros.banners.enums.BannerInfoPlace
import pl.com.ralmetra.centauros.basic.analytics.AnalyticsEvents
import pl.com.ralmetra.centauros.dashboard.domain.home.DashboardElementsLoading
import pl.com.ralmetra.centauros.dashboard.domain.home.DashboardElementsLoadingError
import pl.com.ralmetra.centauros.dashboard.domain.model.DashboardElementLayout
import pl.com.ralmetra.centauros.dashboard.domain.model.DashboardHomeAction
import pl.com.ralmetra.centauros.dashboard.domain.model.DashboardMedia
import pl.com.ralmetra.centauros.dashboard.domain.model.DashboardProduct
import pl.com.ralmetra.centauros.dashboard.domain.model.dashboardElements.AggregateDashboardElement
import pl.com.ralmetra.centauros.dashboard.domain.model.dashboardElements.BannerDashboardElement
import pl.com.ralmetra.centauros.dashboard.domain.model.dashboardElements.CSRDashboardElement
import pl.com.ralmetra.centauros.dashboard.domain.model.dashboardElements.CalendarDashboardElement
import pl.com.ralmetra.centauros.dashboard.domain.model.dashboardElements.CalendarNewsDashboardElement
import pl.com.ralmetra.centauros.dashboard.domain.model.dashboardElements.CalendarSmileDashboardElement
import pl.com.ralmetra.centauros.dashboard.domain.model.dashboardElements.CalendarSurveyDashboardElement
import pl.com.ralmetra.centauros.dashboard.domain.model.dashboardElements.CouponDashboardElement
import pl.com.ralmetra.centauros.dashboard.domain.model.dashboardElements.DropalertDashboardElement
import pl.com.ralmetra.centauros.dashboard.domain.model.dashboardElements.GraphicalDashboardElement
import pl.com.ralmetra.centauros.dashboard.domain.model.dashboardElements.GtPDashboardElement
import pl.com.ralmetra.centauros.dashboard.domain.model.dashboardElements.LimitedOfferDashboardElement
import pl.com.ralmetra.centauros.dashboard.domain.model.dashboardElements.LotteryDashboardElement
import pl.com.ralmetra.centauros.dashboard.domain.model.dashboardElements.LotteryDashboardModalElement
import pl.com.ralmetra.centauros.dashboard.domain.model.dashboardElements.ModalDashboardElement
import pl.com.ralmetra.centauros.dashboard.domain.model.dashboardElements.NewProductSliderDashboardElement
import pl.com.ralmetra.centauros.dashboard.domain.model.dashboardElements.NewProductSliderWithImageDashboardElement
import pl.com.ralmetra.centauros.dashboard.domain.model.dashboardElements.NpsDashboardElement
import pl.com.ralmetra.centauros.dashboard.domain.model.dashboardElements.OverScrollDashboardElement
import pl.com.ralmetra.centauros.dashboard.domain.model.dashboardElements.PintrestDashboardElement
import pl.com.ralmetra.centauros.dashboard.domain.model.dashboardElements.ProductListDashboardElement
import pl.com.ralmetra.centauros.dashboard.domain.model.dashboardElements.RetailBannerDashboardElement
import pl.com.ralmetra.centauros.dashboard.domain.model.dashboardElements.RunningOutElement
import pl.com.ralmetra.centauros.dashboard.domain.model.dashboardElements.RunningOutEncouragementElement
import pl.com.ralmetra.centauros.dashboard.domain.model.dashboardElements.ShoppingMissionsDashboardElement
import pl.com.ralmetra.centauros.dashboard.domain.model.dashboardElements.ShortImageWithTextDashboardElement
import pl.com.ralmetra.centauros.dashboard.domain.model.dashboardElements.StoriesDashboardElement
import pl.com.ralmetra.centauros.dashboard.domain.model.dashboardElements.StoriesVideoDashboardElement
import pl.com.ralmetra.centauros.dashboard.domain.model.dashboardElements.ThreeTabElement
import pl.com.ralmetra.centauros.dashboard.domain.model.dashboardElements.TimerDashboardElement
import pl.com.ralmetra.centauros.dashboard.domain.model.dashboardElements.TopBannerElement
import pl.com.ralmetra.centauros.dashboard.domain.model.dashboardElements.UsefulInShopDashboardElement
import pl.com.ralmetra.centauros.dashboard.domain.model.dashboardElements.WelcomeDashboardElement
import pl.com.ralmetra.centauros.dashboard.domain.model.dashboardElements.WelcomeSmileDashboardElement
import pl.com.ralmetra.centauros.dashboard.domain.model.dashboardElements.WowDashboardElement
import pl.com.ralmetra.centauros.dashboard.network.model.DashboardHomeCardResponse
import pl.com.ralmetra.centauros.dashboard.network.model.DashboardHomeExtraDataResponse
import pl.com.ralmetra.centauros.dashboard.network.model.DashboardMediaResponse
import pl.com.ralmetra.centauros.dashboard.network.model.DashboardProductResponse
import pl.com.ralmetra.centauros.gtp.enum_.GtpGameState
import pl.com.ralmetra.centauros.productV2.model.SliderProduct
import pl.com.ralmetra.centauros.shoppingMissionBehavioral.model.BehavioralMission
import pl.com.ralmetra.centauros.shoppingMissions.enums.ShoppingMissionStatus
import timber.log.Timber

/**
 * Most dependencies are collaborators for single card types. Only the data source, mappers and
 * order use case take part in every full load.
 */
class DataDashboardHomeRepositoryCoroutines @Inject constructor(
    private val dashboardHomeDataSource: DashboardHomeDataSource,
    private val dashboardHomeCardMapper: DashboardHomeCardMapper,
    private val productMapper: DashboardProductMapper,
    private val mediaMapper: DashboardMediaMapper,
    private val welcomeMessageManager: WelcomeMessageManager,
    private val loginHelper: LoginHelper,
    private val couponsDao: CouponsDao,
    internal val loadNotificationsUseCase: LoadNotificationsUseCase,
    private val bannerUseCase: BannerUseCase,
    private val npsModalUseCase: NpsModalUseCase,
    private val limitedOfferUseCase: LimitedOfferUseCase,
    private val gtpDao: GtpDao,
    private val calendarManager: CalendarManager,
    private val dashboardProductStockUseCase: DashboardProductStockUseCase,
    private val changeCardsOrderUseCase: ChangeCardsOrderUseCase,
    private val usefulInShopUseCase: UsefulInShopUseCase,
    private val loadMissionsUseCase: LoadMissionsUseCase,
    private val storyIxleraParametersUseCase: StoryIxleraParametersUseCase,
    internal val loadDashboardCapsulesUseCase: LoadDashboardCapsulesUseCase,
    private val loadDropAlertUseCase: LoadDropAlertUseCase,
    private val behavioralLimitRefreshUseCase: BehavioralLimitRefreshUseCase
    ) : DashboardHomeRepositoryCoroutines {

    /**
     * Held by loadHomeCards, refreshDashboardElements, refreshHomeList, loadFullCardData and both
     * calendar calls, so none of them can overwrite the state while another is still building it.
     * Mutex is not reentrant, so code running inside the lock must not take it again.
     */
    internal val mutex = Mutex()

    private var count = 0

    /**
     * Cached result of the last GtP details call; updateElement reads it for GtP cards and leaves
     * the card unchanged while it is null.
     */
    var gtpCardDetails: GtpDashboardResponse? = null

    /**
     * Failure count shared by the initial load and the refresh retry loops; both reset it to 0
     * once they finish.
     */
    var reloadCounter = 0

    val reloadMaxCounter = 3

    /**
     * Starts as DashboardElementsDefaultIdle, which is one of the two states in which
     * loadHomeCards will start a first load.
     */
    internal val _dashboardCardsLiveData: MutableLiveData<DashboardHomeElementsState> =
        MutableLiveData(DashboardElementsDefaultIdle)
    override fun getDashboardCardsLiveData(): LiveData<DashboardHomeElementsState> = _dashboardCardsLiveData


    //calendar
    override suspend fun discoverCalendar(
        dashboardCalendarGift: DashboardCalendarGift,
        calendarDashboardElement: DashboardElement,
    ) {
        // Runs under the mutex so a refresh cannot replace the list between the calendar call and
        // the element swap.
        mutex.withLock {
            val result = calendarManager.discoverCalendar(dashboardCalendarGift, calendarDashboardElement)
            // On success the message is null; on failure the fixed retry text is posted together
            // with the element the manager returned.
            updateDashboardElement(result.calendarDashboardElement, if(result.success) null else "Spróbuj ponownie później")
        }
    }

    override suspend fun discoverCalendarWithAssignment(
        dashboardCalendarGift: DashboardCalendarGift,
        calendarDashboardElement: DashboardElement,
        isMainPrize: Boolean,
    ) {
        mutex.withLock {
            val result = calendarManager.acceptCalendarPrize(dashboardCalendarGift, calendarDashboardElement, isMainPrize)
            updateDashboardElement(result.calendarDashboardElement, if(result.success) null else "Spróbuj ponownie później")
        }
    }

    /**
     * Replaces the element whose id matches and republishes the loaded state with the old modal
     * kept. It does nothing unless the current value is DashboardElementsLoaded.
     */
    private fun updateDashboardElement(
        updatedElement: DashboardElement,
        message: String?,
    ) {
        _dashboardCardsLiveData.value?.let { localData ->
            if (localData is DashboardElementsLoaded) {
                val updatedElements = localData.elements.map {
                    if (it.id == updatedElement.id) {
                        updatedElement
                    } else {
                        it
                    }
                }
                // postValue hands the new state to the main thread later, so reading the LiveData
                // value right after this call can still return the previous state.
                _dashboardCardsLiveData.postValue(
                    DashboardElementsLoaded(
                        elements = updatedElements.filter { !it.modal },
                        order = updatedElements.filter { !it.modal }.map { it.id },
                        modal = localData.modal,
                        message = message,
                    )
                )
            }
        }
    }

    /**
     * Starts the limited-offer refresh while the card is visible and cancels it otherwise; the
     * flag tells the use case whether to drop vouchers it has already downloaded.
     */
    override fun loadContinuouslyLimitedOffer(limitedOfferOnScreen: Boolean, clearDownloadedVouchers: Boolean) {
        if (limitedOfferOnScreen) {
            refreshLimitedOffer()
        } else {
            limitedOfferUseCase.cancel(clearDownloadedVouchers)
        }
    }

    /**
     * Same on/off switch as the limited offer, but for the behavioral mission limit refresh.
     */
    override fun loadBehavioralMissionsLimit(behavioralMissionOnScreen: Boolean) {
        if (behavioralMissionOnScreen) {
            refreshBehavioralMissionLimit()
        } else {
            behavioralLimitRefreshUseCase.cancelLimitRefresh()
        }
    }


    /**
     * Reads the current state without the mutex and does nothing unless the cards are loaded.
     */
    fun refreshLimitedOffer() {
        val actualState = _dashboardCardsLiveData.value
        Timber.i("refreshLimitedOffer")
        if (actualState is DashboardElementsLoaded) {
            // Collects limited-offer cards nested in aggregate tabs and maps each to its
            // aggregate. Only the keys are used below, and toMap keeps the last aggregate when the
            // same card appears twice.
            val limitedOfferCards = actualState.elements
                .filterIsInstance<AggregateDashboardElement>()
                .flatMap { abstractCard ->
                    abstractCard.tabs
                    .flatMap { it.dashboardElements }
                    .filterIsInstance<LimitedOfferDashboardElement>()
                    .map { limitedOfferDashboardElement -> limitedOfferDashboardElement to abstractCard }
                }.toMap()
            // Top-level limited-offer cards come first and nested ones follow; if the combined
            // list is empty the use case is not started.
            val limitedOfferDashboardElement: List<LimitedOfferDashboardElement> = actualState.elements
                .filterIsInstance<LimitedOfferDashboardElement>()
                .plus(limitedOfferCards.keys)
            Timber.i("limitedOfferDashboardElement!! $limitedOfferDashboardElement")
            if (limitedOfferDashboardElement.isNotEmpty()) {
                // The use case reports updates through a callback, and each update is handed to
                // the main dispatcher before refreshLimitedOfferUpdate applies it.
                limitedOfferUseCase.invoke(limitedOfferDashboardElement) {
                                CoroutineScope(Dispatchers.Main).launch {
                                    refreshLimitedOfferUpdate(
                                        updatedElements = it,
                                    )
                                }
                }
            }
        }
    }

    /**
     * Works only on the first shopping-missions card in the loaded state; if there is no such
     * card, nothing is started.
     */
    private fun refreshBehavioralMissionLimit() {
        val actualState = _dashboardCardsLiveData.value
        Timber.i("refreshBehavioralMissionLimit")
        if (actualState is DashboardElementsLoaded) {
            // Only top-level elements are searched, so a shopping-missions card that sits inside
            // an aggregate tab is not found here.
            val shoppingMissionsDashboardElement: ShoppingMissionsDashboardElement? =
                actualState.elements
                    .filterIsInstance<ShoppingMissionsDashboardElement>().firstOrNull()
            if (shoppingMissionsDashboardElement != null){
                behavioralLimitRefreshUseCase
                    .invokeLimitRefreshAllMissions(shoppingMissionsDashboardElement.id, shoppingMissionsDashboardElement.cardName) {
                        // Keeps refreshing only while at least one mission is AwaitingConsent;
                        // once none are left, the periodic refresh is cancelled from inside its
                        // own callback.
                        val hasMissionToRefresh = it.any {
                                    mission -> mission.shoppingMissionStatus == ShoppingMissionStatus.AwaitingConsent
                        }
                        if (hasMissionToRefresh) {
                            CoroutineScope(Dispatchers.Main).launch {
                                refreshBehavioralMissionLimitUpdate(
                                    actualState,
                                    it
                                )
                            }
                        } else {
                            behavioralLimitRefreshUseCase.cancelLimitRefresh()
                        }
                    }
            }
        }
    }

    /**
     * Returns non-shopping-missions elements unchanged. Inside a shopping-missions card only
     * BehavioralMission entries can be swapped, matched by missionId; unmatched missions and other
     * mission types stay as they were.
     */
    internal fun updateShoppingMissionElement(
        element: DashboardElement,
        behavioralMissions: List<BehavioralMission>,
    ): DashboardElement {
        return when (element) {
            is ShoppingMissionsDashboardElement -> {
                val updatedMissions = element.missions.map { mission ->
                    when (mission) {
                        is BehavioralMission -> {
                            // For example, if the card holds missions 1 and 2 and the update lists
                            // only mission 2, mission 1 stays as it was and mission 2 is replaced.
                            behavioralMissions.firstOrNull { it.missionId == mission.missionId } ?: mission
                        }
                        else -> mission
                    }
                }
                element.copy(missions = updatedMissions)
            }
            else -> element
        }
    }

    /**
     * Any failure is logged and turned into a banner card with an empty list, so callers never see
     * the exception.
     */
    suspend fun loadBannerInfo(): BannerDashboardElement {
        return try {
            BannerDashboardElement(bannerUseCase.getBannersListForViewView(BannerInfoPlace.DASHBOARD))
        } catch (e: Exception) {
            Timber.w(e)
            BannerDashboardElement(emptyList())
        }
    }

    /**
     * The NPS use case is called on the main dispatcher, immediately if the caller is already
     * there. A null result means there is no NPS card to show.
     */
    suspend fun loadNpsModalInfo(): NpsDashboardElement? {
        return withContext(Dispatchers.Main.immediate) {
            npsModalUseCase.invoke()
        }
    }

    /**
     * The whole first load runs under the mutex. The LiveData value is set directly here, which
     * the LiveData library permits only on the main thread.
     */
    override suspend fun loadHomeCards() {
        mutex.withLock {
            // A load already in progress, or one already finished, is not repeated; only the idle
            // and error states let a new load start.
            if (_dashboardCardsLiveData.value !is DashboardElementsDefaultIdle && _dashboardCardsLiveData.value !is DashboardElementsLoadingError) return

            // While fetching, the screen shows just the cached welcome card, built without any
            // network call.
            _dashboardCardsLiveData.value = DashboardElementsLoading(
                elements = getListWithOnlyWelcomeMessage()
            )

            // Retries until reloadMaxCounter failures, waiting a second between attempts.
            var result: DashboardHomeElementsState
            while (true) {
                try {
                    val cards = dashboardHomeDataSource.fetchHomeCardsAsync()
                    // Each card is mapped together with the card before it (null for the first)
                    // and the full response list.
                    val dashboardElements = cards.mapIndexed { position, dashboardHomeCardResponse ->
                        dashboardHomeCardMapper(dashboardHomeCardResponse, cards.getOrNull(position - 1), cards)
                    }

                    val resultWithOrderVerification = changeCardsOrderUseCase(dashboardElements)

                    val resultWithWelcomeMessage =
                        addWelcomeMessageElementAtFirstPosition(resultWithOrderVerification)

                    // This step is inside the try, so an exception from the modal's extra-data
                    // request fails the whole attempt and counts as a retry.
                    val resultWithModalLoaded = loadModalDetails(resultWithWelcomeMessage)

                    val resultToDisplay = resultWithModalLoaded
                        .filter { !it.modal }

                    // Modal cards are kept out of both the visible elements and the order; only
                    // the first modal found is kept separately.
                    result = DashboardElementsLoaded(
                        elements = resultToDisplay,
                        order = resultWithModalLoaded
                            .filter { !it.modal }
                            .map { it.id },
                        modal = resultWithModalLoaded
                            .find { it.modal }
                    )
                    break
                } catch (exception: Exception) {
                    Timber.w(exception)
                    // With reloadMaxCounter 3 and the counter starting at 0, failures raise it to
                    // 1 and then 2, each followed by a one-second wait, and the third failure
                    // publishes the error. That makes at most three fetches.
                    reloadCounter++
                    if (reloadCounter >= reloadMaxCounter) {
                        result = DashboardElementsLoadingError(
                            error = exception,
                            elements = addWelcomeMessageElementAtFirstPosition(listOf()),
                            order = listOf(),
                            modal = null
                        )
                        break
                    }
                    delay(1000)
                }
            }
            // Reset whether the loop ended in success or error, so the next load or refresh gets a
            // full set of attempts.
            reloadCounter = 0
            _dashboardCardsLiveData.value = result
        }
    }

    /**
     * Builds the placeholder welcome card from the cached message. When no message is cached it
     * uses the fixed greeting with no colours, and it has zero notifications and no capsules.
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



    /**
     * Only the first modal card gets its extra data loaded; the loaded version is moved to index 0
     * and all other elements keep their relative order.
     */
    private suspend fun loadModalDetails(
        elements: List<DashboardElement>,
    ): List<DashboardElement> {
        val modalElement = elements.firstOrNull { it.modal } ?: return elements

        val list = elements.toMutableList()

        // Exceptions from this request are not caught here and propagate to the caller's retry
        // handling.
        val modalWithDetails = loadCardDataNow(modalElement)

        if (modalWithDetails != null) {
            list.remove(modalElement)
            list.add(0, modalWithDetails)
        }

        return list
    }

    /**
     * The state check happens before the lock is taken, so a refresh requested while the first
     * load is still running returns without waiting.
     */
    override suspend fun refreshDashboardElements() {
        val oldState = _dashboardCardsLiveData.value
        if (oldState !is DashboardElementsLoaded) return
        mutex.withLock {
            refreshCards(oldState)
        }
    }

    /**
     * Runs with the mutex already held by its caller, and its retries recurse under that same
     * lock, so other locked calls wait for every attempt to finish.
     */
    private suspend fun refreshCards(oldState: DashboardElementsLoaded) {
        try {
            // The current state is read again here because it may differ from the state the caller
            // checked before taking the lock.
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
                dashboardElements = sortedDashboardElements,
            )
            val withDetails = loadModalDetails(withWelcomeMessage)

            val newState =
                if (currentState is DashboardElementsLoaded) {
                    // Each new card is merged with the old card of the same id so that data
                    // already loaded for it carries over into the refreshed list.
                    val refreshedItems = withDetails.mapRefreshedItems(currentState)
                    DashboardElementsLoaded(
                        elements = refreshedItems
                            .filter { !it.modal },
                        order = refreshedItems
                            .filter { !it.modal }
                            .map { it.id },
                        modal = refreshedItems.firstOrNull { it.modal },
                    )
                } else
                    DashboardElementsLoaded(
                        elements = withDetails.filter { !it.modal },
                        order = withDetails.filter { !it.modal }.map { it.id },
                        modal = withDetails.firstOrNull { it.modal },
                    )
            reloadCounter = 0
            _dashboardCardsLiveData.value = newState
        } catch (e: Exception) {
            Timber.w(e)
            // Starting from 0, failures raise the counter to 1, 2 and then 3 with a one-second
            // wait each time, and the fourth failure finds 3 and publishes the error. Unlike the
            // first load, this error state has no welcome card.
            if (reloadCounter >= reloadMaxCounter) {
                reloadCounter = 0
                _dashboardCardsLiveData.value = DashboardElementsLoadingError(
                    error = e,
                    elements = listOf(),
                    order = listOf(),
                    modal = null,
                )
            } else {
                // Retry after a short pause until the retry limit is reached.
                reloadCounter++
                delay(1000)
                refreshCards(oldState)
            }
        }
    }

    /**
     * Uses the old visible elements only, so a card missing from them, including a modal, is taken
     * from the new list as it is. When mapElement returns null the new element is used too.
     */
    private fun List<DashboardElement>.mapRefreshedItems(oldState: DashboardElementsLoaded): List<DashboardElement> {
        val oldElementsList = oldState.elements
        return map { newElement ->
            val oldElementNullable = oldElementsList.firstOrNull { it.id == newElement.id }
            oldElementNullable?.let {
                newElement.mapElement(oldMatchingElement = it) ?: newElement
            } ?: newElement

        }
    }



    override suspend fun refreshWelcomeMessage() = welcomeMessageManager.refreshWelcomeMessage()

    /**
     * Runs on the main dispatcher so that reading and writing the LiveData happen on the main
     * thread, and under the mutex so that a refresh cannot swap the list mid-update.
     */
    override suspend fun loadFullCardData(dashboardElement: DashboardElement) {
        withContext(Dispatchers.Main.immediate) {
            mutex.withLock {
                try {
                    // The slider card types send their product ids with the request; every other
                    // card type sends an empty id list.
                    val newProductSliderResponse: DashboardHomeExtraDataResponse =
                        if (dashboardElement is NewProductSliderDashboardElement) {
                            dashboardHomeDataSource.fetchExtraDataAsync(
                                dashboardElement.id,
                                dashboardElement.productIds
                            )
                        } else if (dashboardElement is NewProductSliderWithImageDashboardElement) {
                            dashboardHomeDataSource.fetchExtraDataAsync(
                                dashboardElement.id,
                                dashboardElement.productIds
                            )
                        } else dashboardHomeDataSource.fetchExtraDataAsync(
                            dashboardElement.id,
                            listOf()
                        )

                    _dashboardCardsLiveData.value.let {
                        if (it is DashboardElementsLoaded) {
                            // The card is looked up again in the current state by id. The stored
                            // version is the one that gets mapped, and if the card has since
                            // disappeared nothing is updated.
                            val dashboardCard = it.let { state ->
                                state.elements.firstOrNull { dashboardCard -> dashboardCard.id == dashboardElement.id }
                            }
                            if (dashboardCard != null) {
                                // The calendar data is loaded before mapping so that
                                // updateElement's calendar branches read the manager's fresh gift
                                // list and window state.
                                if (dashboardCard is CalendarDashboardElement ||
                                    dashboardCard is CalendarSmileDashboardElement ||
                                    dashboardCard is CalendarNewsDashboardElement
                                ) {
                                    calendarManager.loadCalendar(dashboardCard)
                                }
                                if (dashboardCard is CalendarSurveyDashboardElement) calendarManager.loadCalendarSurvey(
                                    dashboardCard
                                )
                                if (dashboardCard is LimitedOfferDashboardElement) refreshLimitedOffer()
                                // Must finish before mapping, because the GtP branch of
                                // updateElement copies its fields from gtpCardDetails.
                                if (dashboardCard is GtPDashboardElement) loadGtpDetails()
                                val dashboardCardMapped =
                                    mapSingleDashboardElement(
                                        dashboardCard,
                                        newProductSliderResponse
                                    )
                                // Posts the result with a null message, which clears any earlier
                                // calendar error text.
                                updateDashboardElement(dashboardCardMapped, null)
                            }
                        }
                    }
                } catch (exception: Exception) {
                    // Any failure, including the extra-data request, is only logged and the
                    // displayed state is left as it was.
                    Timber.w(exception)
                }
            }
        }
    }

    /**
     * A failed call is logged and keeps the previous cached details. If the response body is null,
     * the cache is set to null.
     */
    private suspend fun loadGtpDetails() {
        try {
            gtpCardDetails = gtpDao.getCardDetails().body()
        } catch (e: Exception) {
            Timber.w(e)
        }
    }

    /**
     * Same guard and lock as refreshDashboardElements: it only refreshes when cards are already
     * loaded, and it passes the current loaded state as the old state.
     */
    override suspend fun refreshHomeList() {
        (_dashboardCardsLiveData.value as? DashboardElementsLoaded)?.let {
            mutex.withLock {
                refreshCards(it)
            }
        }
    }

    // Builds the welcome-message card list, loads extra data for a single dashboard card, and maps that
    // data onto the card.

    private suspend fun addWelcomeMessageElementAtFirstPosition(dashboardElements: List<DashboardElement>): List<DashboardElement> = withContext(Dispatchers.IO) {
        // Notification data, welcome extra data and the NPS check run in parallel on the IO
        // dispatcher; the welcome message is fetched meanwhile on the current coroutine.
        val notificationDataDeferred = async { loadNotificationData() }
        val timerModelDeferred = async { loadWelcomeExtraData(dashboardElements) }
        val modalNPSDeferred = async { loadNpsModalInfo() }
        val dashboardBannerInfoList = mutableListOf<DashboardElement>()
        val welcomeMessage = welcomeMessageManager.getWelcomeMessage()
        // The NPS card takes the first slot whenever one exists. Otherwise the banner card goes
        // there, but only if its list is not empty, so at most one of the two comes before the
        // welcome card.
        if (modalNPSDeferred.await() != null) {
            dashboardBannerInfoList.add(modalNPSDeferred.await()!!)
        } else {
            // The banner request is started only after the NPS result has come back empty, so it
            // never runs when an NPS card will be shown.
            val dashboardBannerInfoDeferred = async { loadBannerElement() }
            if (!dashboardBannerInfoDeferred.await().dashboardBannerInfoList.isEmpty()) {
                dashboardBannerInfoList.add(dashboardBannerInfoDeferred.await())
            }
        }
        val dashboardCapsulesList = async { loadDashboardCapsules() }
        val welcomeDashboardElement = WelcomeDashboardElement(
            id = "-999",
            message = welcomeMessage?.message ?: "",
            extraElement = timerModelDeferred.await(),
            notificationCount = notificationDataDeferred.await().unreadMessagesQuantity,
            gradientFirstColor = welcomeMessage?.backgroundColor1,
            gradientSecondColor = welcomeMessage?.backgroundColor2,
            additionalText = welcomeMessage?.descriptionHtml,
            capsules = dashboardCapsulesList.await()
        )
        // The welcome card follows the NPS or banner card, or is first when neither was added. Its
        // id is the same fixed value the placeholder welcome card uses.
        dashboardBannerInfoList.add(welcomeDashboardElement)
        // Timer cards flagged as shown in the welcome card, and all Wow cards, are dropped from
        // the list; the remaining cards keep their order.
        dashboardElements.filterNot {
            (it is TimerDashboardElement && it.isInWelcome) || it is WowDashboardElement
        }.forEach { dashboardBannerInfoList.add(it) }

        // Gathers the ids of every card nested in any aggregate's tabs, including the NPS, banner
        // and welcome cards if an aggregate holds them.
        val aggregateElementsToRemove = dashboardBannerInfoList.filterIsInstance<AggregateDashboardElement>().map { it.tabs }.flatten()

        val aggregateElementsIds = aggregateElementsToRemove.map { it.dashboardElements }.flatten().map { it.id }

        Timber.i("aggregateCards: ${aggregateElementsIds}")

        // Any top-level card whose id matches a nested one is removed, so a card appears only
        // inside its aggregate. For example, if an aggregate tab holds card 7 and card 7 is also
        // top-level, the top-level copy goes.
        aggregateElementsIds.forEach { id ->
            dashboardBannerInfoList.removeAll {
                it.id == id
            }
        }

        return@withContext dashboardBannerInfoList
    }

    /**
     * Same welcome extra-data lookup as the full build, exposed on its own and moved to the IO
     * dispatcher.
     */
    suspend fun getWelcomeExtraData(elements: List<DashboardElement>): DashboardElement? = withContext(Dispatchers.IO) {
        loadWelcomeExtraData(elements)
    }

    /**
     * Fetches a card's extra data and maps it without taking the mutex or touching the LiveData.
     * Request failures are passed on to the caller, while catches inside updateElement still
     * apply.
     */
    suspend fun loadCardDataNow(dashboardElement: DashboardElement): DashboardElement {
        val response: DashboardHomeExtraDataResponse = when (dashboardElement) {
            is NewProductSliderDashboardElement -> dashboardHomeDataSource.fetchExtraDataAsync(dashboardElement.id, dashboardElement.productIds)
            is NewProductSliderWithImageDashboardElement -> dashboardHomeDataSource.fetchExtraDataAsync(dashboardElement.id, dashboardElement.productIds)
            else -> dashboardHomeDataSource.fetchExtraDataAsync(dashboardElement.id, emptyList())
        }

        return mapSingleDashboardElement(dashboardElement, response)
    }

    /**
     * Adapter so callers pass the card first; all mapping work is done in updateElement.
     */
    private suspend fun mapSingleDashboardElement(
        element: DashboardElement,
        extraData: DashboardHomeExtraDataResponse
    ): DashboardElement {
        return updateElement(extraData, element)
    }

    // Turns one dashboard element into its loaded form, filling it with media, products, coupons,
    // calendar, GtP, stories and similar data, and then sets its card number.
    private suspend fun updateElement(
        extraData: DashboardHomeExtraDataResponse,
        element: DashboardElement,
    ): DashboardElement {
        // Each branch copies only the fields fed by its source, and unlisted types stay unchanged.
        // Tab-based cards such as ThreeTab, TopBanner, RetailBanner and Pintrest pair media with
        // tabs by index, so a tab without media at its index passes null to the media mapper.
        // ThreeTab also sets the video icon from the tab's filmCover, and TopBanner keeps each
        // tab's own action.
        val updatedElement = when (element) {
            is ProductListDashboardElement -> element.copy(
                productList = mapProducts(extraData.products),
                mediaList = mapMedia(extraData.media),
            )
            is GraphicalDashboardElement -> element.copy(
                productList = mapProducts(extraData.products),
                mediaList = mapMedia(extraData.media),
            )
            is RunningOutElement -> element.copy(
                productList = mapProducts(extraData.products),
                mediaList = mapMedia(extraData.media),
            )
            is RunningOutEncouragementElement -> {
                element.copy(
                    mediaList = mapMedia(extraData.media),
                )
            }
            is CSRDashboardElement -> element.copy(
                data = extraData.data?.csr,
                mediaList = mapMedia(extraData.media),
            )
            is LotteryDashboardElement -> element.copy(
                lottery = extraData.data?.lottery,
            )
            is LotteryDashboardModalElement -> element.copy(
                lottery = extraData.data?.lottery,
            )
            is TimerDashboardElement -> element.copy(
                mediaList = mapMedia(extraData.media)
            )
            is ModalDashboardElement -> element.copy(
                mediaList = mapMedia(extraData.media)
            )
            is WowDashboardElement -> element.copy(
                mediaList = mapMedia(extraData.media)
            )
            is CouponDashboardElement -> {
                // A coupon request failure is logged and the card is returned without a new coupon
                // list; a null body or value gives an empty list.
                try {
                    val response = couponsDao.loadCoupons()
                    element.copy(couponList = response.body()?.value?.toList() ?: listOf())
                } catch (e: Exception) {
                    Timber.w(e)
                    element
                }
            }
            is CalendarSmileDashboardElement -> {
                // The calendar state comes from the manager's current in-memory values, which
                // loadFullCardData fills before mapping calendar cards.
                element.copy(
                    dashboardCalendarItems = calendarManager.calendarGiftList.toMutableList(),
                    allWindowsOpen = calendarManager.openedAllWindows
                )
            }
            is CalendarNewsDashboardElement -> {
                element.copy(
                    dashboardCalendarItems = calendarManager.calendarGiftList
                        .toMutableList()
                )
            }
            is CalendarSurveyDashboardElement -> {
                // Survey data is looked up by the card's question. When there is no entry, the
                // survey counts as not answered and the card stays visible.
                val data = calendarManager.surveyInfos[element.question]
                val isQuestionAnswered = data?.isQuestionAlreadyAnswered ?: false
                // The survey is finished only when there are no unopened windows left and at least
                // one calendar day is defined. For example, an empty unopened list with 0 defined
                // days still gives canShowCard = true.
                val isFinished = data != null && data.unopenedWindows?.isEmpty() == true && data.numberOfDaysWithCalendarWindowsDefined > 0
                element.copy(
                    wasFullyLoaded = true,
                    surveyWasAnswered = isQuestionAnswered,
                    canShowCard = !isFinished,
                )
            }
            is GtPDashboardElement -> {
                // Uses whatever gtpCardDetails were cached last; with nothing cached the GtP card
                // is returned without GtP fields.
                gtpCardDetails?.let {
                    element.copy(
                        gtpGameState = GtpGameState.getByName(it.gameState),
                        gameId = it.gameId,
                        startDate = it.startDate,
                        position = it.position,
                        gameDescription = it.gameDescription
                    )
                } ?: element
            }
            is UsefulInShopDashboardElement -> {
                // The cast assumes the LiveData already holds a loaded state, and the use case
                // gets the currently displayed elements rather than the list being built.
                val dataLoadedElements = getDashboardCardsLiveData().value as DashboardElementsLoaded
                // A null result returns at once, still applying the loyalty-card number step but
                // leaving capsules and tiles as they were.
                val data = usefulInShopUseCase.loadData(
                    element,
                    dataLoadedElements.elements,
                ) ?: return elementWithCardNumber(element)
                element.copy(
                    capsules = data.capsules,
                    tilesModal = data.capsulesModal,
                )
            }
            is OverScrollDashboardElement -> element.copy(
                media = mapMedia(extraData.media).firstOrNull(),
            )
            is ThreeTabElement -> element.copy(
                tabs = element.tabs.mapIndexed { index, element ->
                    element.copy(
                        dashboardMedia = mediaMapper(
                            extraData.media.getOrNull(index)?.copy(
                                showVideoIcon = element.filmCover
                            ),
                            element.dashboardAction
                        )
                    )
                }
            )
            is ShoppingMissionsDashboardElement -> {
                // Missions are loaded by card id and card name; extra-data media is not used for
                // this card.
                element.copy(
                    missions = loadMissionsUseCase(
                        dashboardCardId = element.id,
                        cardName = element.cardName,
                    ),
                )
            }
            is WelcomeSmileDashboardElement -> {
                element.copy(
                    media = mapMedia(extraData.media).firstOrNull()
                )
            }
            is ShortImageWithTextDashboardElement -> {
                element.copy(
                    media = mapMedia(extraData.media).firstOrNull()
                )
            }
            is NewProductSliderDashboardElement -> element.copy(
                mediaList = mapMedia(extraData.media),
                sliderProductsList = mapSliderProducts(extraData.productsV2.toMutableList()),
                contentDownloadedForAnalytics = true,
            )
            is NewProductSliderWithImageDashboardElement -> element.copy(
                sliderProductsList = mapSliderProducts(extraData.productsV2.toMutableList()),
                mediaList = mapMedia(extraData.media),
                contentDownloadedForAnalytics = true,
            )
            is StoriesDashboardElement -> {
                // Both story card types take their segments and story parameters from the same
                // container and ignore extraData.
                val container = storyIxleraParametersUseCase.getStorylyParametersContainer()
                element.copy(
                    segments = container.segments,
                    storyParameters = container.storyParameters
                )
            }
            is StoriesVideoDashboardElement -> {
                val container = storyIxleraParametersUseCase.getStorylyParametersContainer()
                element.copy(
                    segments = container.segments,
                    storyParameters = container.storyParameters,
                )
            }
            is TopBannerElement -> element.copy(
                tabs = element.tabs.mapIndexed { index, element ->
                    element.copy(
                        dashboardMedia = mediaMapper(extraData.media.getOrNull(index), element.dashboardAction)
                    )
                }
            )

            is RetailBannerDashboardElement -> {
                element.copy(
                    tabs = element.tabs.mapIndexed { index, element ->
                        element.copy(
                            dashboardMedia = mediaMapper(extraData.media.getOrNull(index), null)
                        )
                    }
                )
            }

            is PintrestDashboardElement -> {
                element.copy(
                    tabs = element.tabs.mapIndexed { index, element ->
                        element.copy(
                            dashboardMedia = mediaMapper(extraData.media.getOrNull(index), null)
                        )
                    }
                )
            }
            is AggregateDashboardElement -> {
                // The limited-offer refresh reads the currently displayed state, so nested offer
                // cards from this copy of the aggregate are picked up only after it has been
                // published.
                refreshLimitedOffer()
                element.copy(
                    tabs = element.tabs.map { tab ->
                        tab.copy(
                            dashboardElements = tab.dashboardElements.map {
                                // Nested cards are loaded one after another, each with its own
                                // extra-data request. A failure in any of them fails the whole
                                // aggregate.
                                loadCardDataNow(it)
                            }
                        )
                    }
                ).also { aggregate ->
                    aggregate.currentTab = element.currentTab
                    // The selected tab and card positions are copied onto the new aggregate so the
                    // user's place survives the reload.
                    aggregate.currentCardInTab = element.currentCardInTab
                }
            }
            is DropalertDashboardElement -> {
                val dropAlertDashboardInfo = loadDropAlertUseCase.loadDropAlertDashboardInfo()
                // When no drop alert info is returned, the action gets an empty drop id and the
                // card keeps a null dropalert.
                element.copy(
                    action = DashboardHomeAction.OpenDropAlert(
                        dashboardElement = element,
                        dropId = dropAlertDashboardInfo?.id.orEmpty(),
                    ),
                    dropalert = dropAlertDashboardInfo,
                )
            }
            else -> {
                element
            }
        }
        // Every mapped element goes through the card-number step, whichever branch produced it.
        return elementWithCardNumber(updatedElement)
    }

    /**
     * Products are mapped one by one, and then the whole list is passed to the stock use case,
     * which returns the list that is kept.
     */
    private suspend fun mapProducts(products: List<DashboardProductResponse>): List<DashboardProduct> {
        return products.map { productMapper(it) }.let { dashboardProductStockUseCase.updateProductStock(it) }
    }

    /**
     * Slider products arrive already in domain form, so only the stock update is applied.
     */
    private suspend fun mapSliderProducts(products: List<SliderProduct>): List<SliderProduct> {
        return products.let { dashboardProductStockUseCase.updateSliderProductStock(it) }
    }

    /**
     * A null action is passed, so plain media lists carry no action of their own.
     */
    private fun mapMedia(media: List<DashboardMediaResponse>): List<DashboardMedia> {
        return media.map { mediaMapper(it, null) }
    }

    // Replaces a loyalty card action with one carrying the logged-in user's card number.
    private fun elementWithCardNumber(element: DashboardElement): DashboardElement {
        // Only graphical and product-list cards are checked, and only when their action is
        // LoyaltyCard. The new action carries the card number, the element id, false and the NONE
        // open method.
        return when (element) {
            is GraphicalDashboardElement -> {
                // For graphical cards the action sits in the layout schema, which is rebuilt with
                // its original view type.
                if (element.layoutSchema.dashboardAction is DashboardHomeAction.LoyaltyCard) {
                    element.copy(
                        layoutSchema = DashboardElementLayout(
                            DashboardHomeAction.LoyaltyCard(
                                loginHelper.cardNumber, element.id, false, AnalyticsEvents.ViewCardRalmetraDashboard.CardOpenMethod.NONE),
                            element.layoutSchema.viewType)
                    )
                } else {
                    element
                }
            }
            is ProductListDashboardElement -> {
                // Product-list cards keep the action directly on the element, so only that field
                // is replaced.
                if (element.action is DashboardHomeAction.LoyaltyCard) {
                    element.copy(action = DashboardHomeAction.LoyaltyCard(
                        loginHelper.cardNumber, element.id, false, AnalyticsEvents.ViewCardRalmetraDashboard.CardOpenMethod.NONE))
                } else {
                    element
                }
            }
            else -> element
        }
    }
}
