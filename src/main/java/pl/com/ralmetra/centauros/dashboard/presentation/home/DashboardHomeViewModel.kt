/*
 * Backs the dashboard home screen. Repository events are turned into a `State` and exposed as
 * LiveData, and the init block subscribes to them before starting the first load. Most other
 * methods start a coroutine that calls the repository, a DAO or a use case. Their results arrive
 * either through the repository's event stream, through the shared agreement and banner flags, or
 * through a new LiveData that is returned to the caller. Kotlin runs property initializers and
 * `init` in the order they are written, so `init` must stay below `stateSource`, or `addSource`
 * would run against an uninitialized field.
 */
package pl.com.ralmetra.centauros.dashboard.presentation.home

import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import c00.DashboardHomeRepository
import c00.ElementEvent
import c00.ErrorEvent
import c00.ListEvent
import pl.com.ralmetra.centauros.categoryV6.mapper.FilterMapper
import pl.com.ralmetra.centauros.basic.utils.Logger
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import pl.com.ralmetra.centauros.utils.Event as OneShotEvent
import pl.com.ralmetra.centauros.basic.helpers.LoginHelper
import pl.com.ralmetra.centauros.basic.model.UserAgreementTypeBody
import pl.com.ralmetra.centauros.basic.webApi.dao.BannerDaoV5
import pl.com.ralmetra.centauros.basic.webApi.dao.CouponsDao
import pl.com.ralmetra.centauros.basic.webApi.dao.MarketingContentsDao
import pl.com.ralmetra.centauros.basic.webApi.dao.ProductDaoV5
import pl.com.ralmetra.centauros.basic.webApi.dao.UserDao
import pl.com.ralmetra.centauros.crmV6.summary.CrmSummaryFragment.BannerType
import pl.com.ralmetra.centauros.dashboard.domain.model.DashboardElement
import pl.com.ralmetra.centauros.dashboard.domain.model.VoucherDetails
import pl.com.ralmetra.centauros.filterV6.model.FilterItem
import pl.com.ralmetra.centauros.notifications.LimitedOfferRegisterInNotificationUseCase
import pl.com.ralmetra.centauros.profile.FavoriteUseCase
import pl.com.ralmetra.centauros.profile.enums.UserAgreementTagId
import pl.com.ralmetra.centauros.profile.model.RossneActiveProgramsInfos
import tv.AppDispatchers
import tv.Tracer
import uw.CalendarGift

class DashboardHomeViewModel(
        private val dashboardHomeRepository: DashboardHomeRepository,
        private val loginHelper: LoginHelper,
        private val productDaoV5: ProductDaoV5,
        private val filterMapper: FilterMapper,
        private val favoriteUseCase: FavoriteUseCase,
        private val userDao: UserDao,
        private val bannerDaoV5: BannerDaoV5,
        private val couponsDao: CouponsDao,
        private val marketingContentsDao: MarketingContentsDao,
        private val limitedOfferRegisterInNotificationUseCase: LimitedOfferRegisterInNotificationUseCase,
) : ViewModel() {

    /**
     * Starts the load and returns at once; the outcome reaches the screen only as repository
     * events relayed in `init`, never as a return value.
     */
    private fun loadHome() {
        viewModelScope.launch(AppDispatchers.main()) {
            dashboardHomeRepository.loadHome()
        }
    }

    /**
     * This method sets no field of its own; whatever the repository produces is delivered by the
     * repository.
     */
    private fun refreshWelcomeMessage() {
        viewModelScope.launch(AppDispatchers.main()) {
            dashboardHomeRepository.loadWelcomeMessage()
        }
    }

    /**
     * The view reads this through `state`, and only the repository-event source registered in
     * `init` writes to it.
     */
    private val stateSource = MediatorLiveData<State>()
    val state: LiveData<State> get() = stateSource
    /**
     * A new wrapper object is posted on each refresh, so every refresh yields a distinct event
     * value.
     */
    private val navigationSource = MutableLiveData<OneShotEvent<Unit>>()
    val navigationEvents: LiveData<OneShotEvent<Unit>> get() = navigationSource
    val filters = MutableLiveData<List<FilterItem>>()
    var modal: ModalType = ModalType.NONE
        private set
    val welcomeMessage: MutableLiveData<String> = MutableLiveData("")
    val activePrograms: MutableList<RossneActiveProgramsInfos> = mutableListOf()

    /**
     * All three flags start false; they are written with `postValue` because the writers run on IO
     * or other background threads.
     */
    val lotteryBannerShown = MutableLiveData<Boolean>(false)
    val adventCalendarAgreed = MutableLiveData<Boolean>(false)
    val newsCalendarAgreed = MutableLiveData<Boolean>(false)

    init {

        // `ListEvent` maps to `Loading` with the list known so far, and `ElementEvent` maps to
        // `ShowDashboardList` with its element as `modal`. `ErrorEvent` keeps its list, so the
        // error state can still render existing elements; the state's message is the exception's
        // message, which may be null.
        stateSource.addSource(dashboardHomeRepository.events()) {
            when (it) {
                is ListEvent -> stateSource.value = State.Loading(it.list)
                is ElementEvent -> stateSource.value = State.ShowDashboardList(
                        it.list, it.controlOrder, it.element, it.message
                )
                is ErrorEvent -> stateSource.value =
                        State.ShowErrorWithWelcomeMessage(it.exception.message, it.list)
            }
        }

        // Runs after `addSource`, so events from this first load already have a path to
        // `stateSource`.
        loadHome()
    }

    /**
     * Each subclass carries the dashboard list, so any state can redraw the elements.
     */
    sealed class State {
        data class Loading(val list: List<DashboardElement>) : State()

        data class ShowDashboardList(
                val list: List<DashboardElement>,
                val controlOrder: List<String>,
                val modal: DashboardElement?,
                val message: String?
        ) : State()

        data class ShowErrorWithWelcomeMessage(
                val message: String?,
                val list: List<DashboardElement>
        ) : State()
    }

    /**
     * The navigation event is posted straight away and does not wait for the refresh coroutine to
     * finish.
     */
    fun refreshHomeList() {
        viewModelScope.launch(AppDispatchers.main()) {
            dashboardHomeRepository.refreshHomeList()
        }
        navigationSource.postValue(OneShotEvent(Unit))
    }

    /**
     * Only the element's id is passed on; any extra data comes back later as repository events.
     */
    fun requestForExtraData(element: DashboardElement) {
        Logger.log("ViewModel requestForExtraData ${element.id}")
        Tracer.log("requestForExtraData ${element.id}")
        viewModelScope.launch(AppDispatchers.main()) { dashboardHomeRepository.requestExtraData(element.id) }
    }

    /**
     * These are two separate coroutines, so the welcome message and the home load can finish in
     * either order.
     */
    fun reload() {
        refreshWelcomeMessage()
        loadHome()
    }

    /**
     * A missing body or `data` makes `consentId` null, and null != 0 counts as agreed. For
     * example, 0 gives false, 15 gives true, and null gives true. A tag id that matches neither
     * calendar updates nothing.
     */
    fun updateAgreementInfo(tagId: Int) {
        viewModelScope.launch {
            withContext(Dispatchers.IO) {
                try {
                    val response = marketingContentsDao.getAgreementByTagId(tagId)
                    if (response.isSuccessful) {
                        val consentId = response.body()?.data?.consentId
                        val isAgreed = consentId != 0

                        if (tagId == UserAgreementTagId.AdventCalendar.id) {
                            adventCalendarAgreed.postValue(isAgreed)
                        } else if (tagId == UserAgreementTagId.NewsCalendar.id) {
                            newsCalendarAgreed.postValue(isAgreed)
                        }
                    }
                } catch (e: Exception) {
                    // Failures leave the agreement flags unchanged
                }
            }
        }
    }

    /**
     * Forwards the checkbox state unchanged; registering versus unregistering is decided inside
     * the use case.
     */
    fun voucherNotificationCheckChenged(
            voucher: VoucherDetails,
            checked: Boolean
    ) {
        viewModelScope.launch {
            limitedOfferRegisterInNotificationUseCase.register(checked, voucher)
        }
    }

    /**
     * Returns a fresh LiveData for each call. It receives a value only when the request succeeds
     * with a successful response; an exception or an error status leaves it without any value.
     */
    fun acceptAgreement(tagId: Int): LiveData<Boolean> {
        val result = MutableLiveData<Boolean>()
        viewModelScope.launch {
            withContext(Dispatchers.IO) {
                val response = try {
                    marketingContentsDao.postAgreementByType(
                            UserAgreementTypeBody(tagId)
                    )
                } catch (e: Exception) {
                    // A failed request posts no result
                    return@withContext
                }
                // The same `consentId != 0` rule as `updateAgreementInfo` applies, and the
                // matching calendar flag is updated as well as the returned result.
                if (response.isSuccessful) {
                    val consentId = response.body()?.data?.consentId
                    val isAgreed = consentId != 0
                    result.postValue(isAgreed)
                    if (tagId == UserAgreementTagId.AdventCalendar.id) {
                        adventCalendarAgreed.postValue(isAgreed)
                    } else if (tagId == UserAgreementTagId.NewsCalendar.id) {
                        newsCalendarAgreed.postValue(isAgreed)
                    }
                }
            }
        }
        return result
    }

    /**
     * Passes `edit = true`, unlike any other call to the repository here.
     */
    fun acceptCalendarLandingPagePrize(
            calendarGift: CalendarGift,
            calendarDashboardElement: DashboardElement
    ) {
        viewModelScope.launch {
            dashboardHomeRepository.acceptCalendarPrize(
                    calendarGift,
                    calendarDashboardElement,
                    edit = true
            )
        }
    }

    /**
     * Runs in its own `CoroutineScope(Dispatchers.IO)` rather than `viewModelScope`, so clearing
     * the ViewModel does not cancel it. `execute()` blocks the IO thread until the response
     * arrives.
     */
    fun checkLotteryBannerShow() {
        CoroutineScope(Dispatchers.IO).launch {
            try {
                val response = bannerDaoV5.getCrmSummaryBannerType().execute()
                if (response.isSuccessful) {
                    // A missing body, `data` or `bannerType`, or a null result from `find`, falls
                    // back to `NONE`.
                    val bannerType = response.body()?.data?.bannerType?.let {
                        BannerType.find(
                                it
                        )
                    } ?: BannerType.NONE

                    // Only a lottery banner sets the flag; no path here sets it back to false.
                    if (bannerType == BannerType.LOTTERY) {
                        lotteryBannerShown.postValue(true)
                    }
                }
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
    }

    fun discoverCalendarGift(
            calendarGift: CalendarGift,
            calendarDashboardElement: DashboardElement
    ) {
        viewModelScope.launch {
            dashboardHomeRepository.discoverCalendarGift(calendarGift, calendarDashboardElement)
        }

    }

    /**
     * `viewModelScope` runs on the main dispatcher, which is why `result.value` can be set
     * directly. For example, `couponId` 7 with coupon ids [3, 7] gives true, a null body gives
     * false, and any exception gives false.
     */
    fun isCouponActive(couponId: Int): LiveData<Boolean> {
        val result = MutableLiveData<Boolean>()
        viewModelScope.launch {
            try {
                val response = couponsDao.loadCouponsAsync()
                val coupons = response.body()?.value
                val isActive = coupons?.any { it.id == couponId } == true
                result.value = isActive
            } catch (e: Exception) {
                result.value = false
            }
        }
        return result
    }

    /**
     * Runs synchronously on the caller's thread with no coroutine, unlike the other repository
     * calls.
     */
    fun saveConsent(firstConsent: Boolean, secondConsent: Boolean) {
        dashboardHomeRepository.saveConsent(firstConsent, secondConsent)
    }
}
