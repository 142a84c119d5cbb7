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

class DataDashboardHomeRepositoryCoroutines @Inject constructor(
    private val dashboardHomeDataSource: DashboardHomeDataSource,
    private val dashboardHomeCardMapper: DashboardHomeCardMapper,
    private val productMapper: DashboardProductMapper,
    private val mediaMapper: DashboardMediaMapper,
    private val welcomeMessageManager: WelcomeMessageManager,
    private val loginHelper: LoginHelper,
    private val couponsDao: CouponsDao,
    private val loadNotificationsUseCase: LoadNotificationsUseCase,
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
    private val loadDashboardCapsulesUseCase: LoadDashboardCapsulesUseCase,
    private val loadDropAlertUseCase: LoadDropAlertUseCase,
    private val behavioralLimitRefreshUseCase: BehavioralLimitRefreshUseCase
    ) : DashboardHomeRepositoryCoroutines {

    /**
     * Serialises the calendar actions, so two read-modify-post passes over the card list cannot
     * overwrite each other's updated element.
     */
    private val mutex = Mutex()

    private var count = 0

    var gtpCardDetails: GtpDashboardResponse? = null

    var reloadCounter = 0

    val reloadMaxCounter = 3

    private val _dashboardCardsLiveData: MutableLiveData<DashboardHomeElementsState> =
        MutableLiveData(DashboardElementsDefaultIdle)
    override val dashboardCardsLiveData: LiveData<DashboardHomeElementsState> = _dashboardCardsLiveData


    //calendar
    override suspend fun discoverCalendar(
        dashboardCalendarGift: DashboardCalendarGift,
        calendarDashboardElement: DashboardElement,
    ) {
        mutex.withLock {
            val result = calendarManager.discoverCalendar(dashboardCalendarGift, calendarDashboardElement)
            // A null message means success. On failure the updated element is still applied, along
            // with the fixed retry-later text.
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

    private fun updateDashboardElement(
        updatedElement: DashboardElement,
        message: String?,
    ) {
        // Any state other than DashboardElementsLoaded, including the initial idle one, drops the
        // update without posting anything.
        _dashboardCardsLiveData.value?.let { localData ->
            if (localData is DashboardElementsLoaded) {
                // Every element whose id matches is replaced, and the list order stays the same.
                val updatedElements = localData.elements.map {
                    if (it.id == updatedElement.id) {
                        updatedElement
                    } else {
                        it
                    }
                }
                // postValue lets this run off the main thread, but the new state lands later, so a
                // read of the value straight after may still return the old list.
                _dashboardCardsLiveData.postValue(
                    DashboardElementsLoaded(
                        elements = updatedElements.filter { !it.modal },
                        elementsToAnimate = updatedElements.filter { !it.modal }.map { it.id },
                        modal = localData.modal,
                        message = message,
                    )
                )
            }
        }
    }

    override fun loadContinuouslyLimitedOffer(limitedOfferOnScreen: Boolean, clearDownloadedVouchers: Boolean) {
        // Refreshes while the offer is visible. Otherwise it cancels the refresh, and the flag
        // decides whether downloaded vouchers are cleared too.
        if (limitedOfferOnScreen) {
            refreshLimitedOffer()
        } else {
            limitedOfferUseCase.cancel(clearDownloadedVouchers)
        }
    }

    override fun loadBehavioralMissionsLimit(behavioralMissionOnScreen: Boolean) {
        // Refreshes the limit only while the mission is visible, and cancels the refresh when it
        // leaves the screen.
        if (behavioralMissionOnScreen) {
            refreshBehavioralMissionLimit()
        } else {
            behavioralLimitRefreshUseCase.cancelLimitRefresh()
        }
    }

}
