/*
 * Backs the dashboard home screen by turning the repository's dashboard-card states into
 * DashboardHomeViewState values and exposing LiveData fields that the screen observes. Card
 * loading, refresh, calendar and limited-offer actions go to the repository inside viewModelScope
 * coroutines. Filter lists, the lottery banner, agreement consent and coupon checks call DAOs or
 * use cases directly and post their results. The product, favourite and program filter loaders all
 * write to the same filterItemsLiveData, so whichever finishes last decides what the screen shows.
 * Card loading starts in init, after the repository source is attached.
 */
package pl.com.ralmetra.centauros.dashboard.presentation.home.viewModels

import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope

import javax.inject.Inject

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

import pl.com.ralmetra.centauros.basic.helpers.LoginHelper
import pl.com.ralmetra.centauros.basic.model.UserAgreementTypeBody
import pl.com.ralmetra.centauros.basic.utils.StackTraceLog
import pl.com.ralmetra.centauros.basic.utils.baseExceptionHandler
import pl.com.ralmetra.centauros.basic.webApi.dao.BannerDaoV5
import pl.com.ralmetra.centauros.basic.webApi.dao.CouponsDao
import pl.com.ralmetra.centauros.basic.webApi.dao.MarketingContentsDao
import pl.com.ralmetra.centauros.basic.webApi.dao.ProductDaoV5
import pl.com.ralmetra.centauros.basic.webApi.dao.UserDao
import pl.com.ralmetra.centauros.calendar.adapter.DashboardCalendarGift
import pl.com.ralmetra.centauros.categoryV6.mapper.FilterMapper
import pl.com.ralmetra.centauros.crmV6.summary.CrmSummaryBannerType
import pl.com.ralmetra.centauros.dashboard.domain.home.DashboardElementsLoaded
import pl.com.ralmetra.centauros.dashboard.domain.home.DashboardElementsDefaultIdle
import pl.com.ralmetra.centauros.dashboard.domain.home.DashboardElementsLoading
import pl.com.ralmetra.centauros.dashboard.domain.home.DashboardElementsLoadingError
import pl.com.ralmetra.centauros.dashboard.domain.home.DashboardHomeRepositoryCoroutines
import pl.com.ralmetra.centauros.dashboard.domain.model.VoucherDetails
import pl.com.ralmetra.centauros.dashboard.domain.model.dashboardElements.DashboardElement
import pl.com.ralmetra.centauros.filterV6.model.FilterItem
import pl.com.ralmetra.centauros.notifications.useCase.LimitedOfferRegisterInNotificationUseCase
import pl.com.ralmetra.centauros.profile.enums.UserAgreementTagId
import pl.com.ralmetra.centauros.profile.model.RossneActiveProgramsInfos
import pl.com.ralmetra.centauros.profile.model.RossneProgram
import pl.com.ralmetra.centauros.profile.useCases.FavouriteUseCase
import pl.com.ralmetra.centauros.ixlera.useCase.LoadProductsUseCase
import pl.com.ralmetra.centauros.utils.Event

import timber.log.Timber

/**
 * All collaborators are injected, and every network or repository call is started from this
 * class's viewModelScope, so it is cancelled when the ViewModel is cleared.
 */
class DashboardHomeViewModel @Inject constructor(
    private val dashboardHomeRepository: DashboardHomeRepositoryCoroutines,
    private val loginHelper: LoginHelper,
    private val productDaoV5: ProductDaoV5,
    private val filterMapper: FilterMapper,
    private val favoriteUseCase: FavouriteUseCase,
    private val userDao: UserDao,
    private val bannerDaoV5: BannerDaoV5,
    private val couponsDao: CouponsDao,
    private val marketingContentsDao: MarketingContentsDao,
    private val limitedOfferRegisterInNotificationUseCase: LimitedOfferRegisterInNotificationUseCase,
    private val loadProductsUseCase: LoadProductsUseCase
) : ViewModel() {

    /**
     * Its only source is the repository's card LiveData, added in init, so every view state comes
     * from the mapping below.
     */
    private var mutableHomeViewState = MediatorLiveData<DashboardHomeViewState>()
    val homeViewState: LiveData<DashboardHomeViewState> = mutableHomeViewState

    private val mutableHomeCardsRefreshedEvent = MutableLiveData<Event<Unit>>()
    val homeCardsRefreshedEvent: LiveData<Event<Unit>> = mutableHomeCardsRefreshedEvent

    /**
     * Shared by all three filter loaders. A list means success. Null means failure, and a failure
     * is always paired with a bottomCapsuleErrorMessage post.
     */
    val filterItemsLiveData = MutableLiveData<List<FilterItem>>()
    var bottomCapsuleErrorMessage = MutableLiveData("")
    /**
     * Replaced in full, not appended to, each time loadRossneFilters gets a program list.
     */
    var rossneProgramInfo = mutableListOf<RossneActiveProgramsInfos>()
    var isLotteryBannerShow = MutableLiveData(false)
    var isCalendarAdventAgreementAccepted = MutableLiveData(false)
    var isCalendarNewsAgreementAccepted = MutableLiveData(false)

    init {
        // Each repository state maps to one view state: Loading keeps the partial elements, Loaded
        // carries elements, order, modal and message, and an error keeps the elements so the list
        // can show next to the error text.
        mutableHomeViewState.addSource(dashboardHomeRepository.getDashboardCardsLiveData()) {
            when (it) {
                is DashboardElementsLoading -> mutableHomeViewState.value = DashboardHomeViewState.Loading(it.elements)
                is DashboardElementsLoaded -> mutableHomeViewState.value = DashboardHomeViewState.ShowDashboardList(
                    it.elements,
                    it.order,
                    it.modal,
                    it.message
                )
                is DashboardElementsLoadingError -> mutableHomeViewState.value =
                    DashboardHomeViewState.ShowErrorWithWelcomeMessage(it.error.message, it.elements)
                // Idle posts nothing, so the last view state stays on screen.
                DashboardElementsDefaultIdle -> Unit
            }
        }
        // Called after addSource, so the states produced by this first load flow through the
        // mapping above.
        loadHome()
    }

    /**
     * Starts two independent coroutines, so the welcome message refresh and the card reload can
     * finish in either order.
     */
    fun retryAfterError() {
        refreshWelcomeMessage()
        loadHome()
    }

    /**
     * Nothing is returned here. The fuller card data reaches the UI only through the repository
     * LiveData mapped in init.
     */
    fun requestForExtraData(element: DashboardElement) {
        StackTraceLog.logStacktrace("requestForExtraData ${element.id}")
        viewModelScope.launch(baseExceptionHandler) {
            dashboardHomeRepository.loadFullCardData(element)
        }
    }

    fun refreshHomeList() {
        viewModelScope.launch(baseExceptionHandler) {
            dashboardHomeRepository.refreshHomeList()
        }
        // The event is posted as soon as the coroutine is launched, without waiting for the
        // repository refresh to finish.
        mutableHomeCardsRefreshedEvent.postValue(Event(Unit))
    }

    private fun refreshWelcomeMessage() {
        viewModelScope.launch(baseExceptionHandler) {
            dashboardHomeRepository.refreshWelcomeMessage()
        }
    }

    private fun loadHome() {
        viewModelScope.launch(baseExceptionHandler) {
            dashboardHomeRepository.loadHomeCards()
        }
    }

    fun loadProductFilters() {
        // A new list is made on every call, so posting it never changes a list an observer already
        // holds.
        val filterItems = ArrayList<FilterItem>()
        viewModelScope.launch(Dispatchers.IO) {
            try {
                val response = productDaoV5.filters().execute()
                if (response.isSuccessful) {
                    // A successful response with no body or data skips this block and posts an
                    // empty list, not null.
                    response.body()?.data?.let {
                        for (filter in filterMapper.map(it)) {
                            filterItems.add(prepareFilterItem(filter.id, filter.name))
                        }
                    }
                    filterItemsLiveData.postValue(filterItems)
                } else {
                    filterItemsLiveData.postValue(null)
                    bottomCapsuleErrorMessage.postValue("Spróbuj ponownie później")
                }
            } catch (t: Exception) {
                Timber.w(t)
                filterItemsLiveData.postValue(null)
                bottomCapsuleErrorMessage.postValue("Spróbuj ponownie później")
            }
        }
    }

    fun loadFavouriteFilters() {
        val filterItems = ArrayList<FilterItem>()
        viewModelScope.launch(Dispatchers.IO) {
            try {
                val response = favoriteUseCase.getFavouriteCategories()
                // Any non-null category list counts as success, even an empty one. An empty list
                // still yields at least the leading "all" item.
                if (response?.categories != null) {
                    // Fixed ids come first. With isAnyInPromotion true and two categories, the
                    // list is all, promotion, then the two categories: 4 items.
                    filterItems.add(prepareFilterItem("all", "Wszystkie"))
                    if (response.isAnyInPromotion) {
                        filterItems.add(prepareFilterItem("promotion", "Promocja"))
                    }

                    var id: String
                    var name: String
                    response.categories?.forEach {
                        id = it.id.toString()
                        // A category without a name gets an empty title but still gets an item
                        // keyed by its id.
                        name = it.name ?: ""
                        filterItems.add(prepareFilterItem(id, name))
                    }
                    filterItemsLiveData.postValue(filterItems)
                } else {
                    filterItemsLiveData.postValue(null)
                    bottomCapsuleErrorMessage.postValue("Spróbuj ponownie później")
                }
            } catch (t: Exception) {
                Timber.w(t)
                filterItemsLiveData.postValue(null)
                bottomCapsuleErrorMessage.postValue("Spróbuj ponownie później")
            }
        }
    }

    fun loadRossneFilters() {
        val filterItems = ArrayList<FilterItem>()
        viewModelScope.launch(Dispatchers.IO) {
            try {
                // The card info request is made for the user id that loginHelper holds at call
                // time.
                val response = userDao.getCardInfoV2(loginHelper.userId).execute()
                if (response.isSuccessful) {
                    response.body()?.value?.rossneActiveProgramsInfos?.let {
                        // Every program returned is kept here, but only the three types checked
                        // below become filter items. For example, EXPECTING_BABY plus an unmatched
                        // type stores 2 entries and yields 1 filter.
                        rossneProgramInfo = it.toMutableList()
                        for (info in it) {
                            if (info.rossneProgram.type == RossneProgram.EXPECTING_BABY.type) {
                                filterItems.add(
                                    prepareFilterItem(
                                        info.rossneProgram.type.toString(),
                                        "SPODZIEWAM SIĘ DZIECKA"
                                    )
                                )
                            } else if (info.rossneProgram.type == RossneProgram.PARENT.type) {
                                filterItems.add(
                                    prepareFilterItem(
                                        info.rossneProgram.type.toString(),
                                        "MALUCH (0-3 LATA)"
                                    )
                                )
                            } else if (info.rossneProgram.type == RossneProgram.PARENT_ABOVE_4.type) {
                                filterItems.add(
                                    prepareFilterItem(
                                        info.rossneProgram.type.toString(),
                                        "JUNIOR (4-10 LAT)"
                                    )
                                )
                            }
                        }
                        // Posted only when the program list is present. A successful response
                        // without one leaves the filter LiveData unchanged.
                        filterItemsLiveData.postValue(filterItems)
                    }
                } else {
                    filterItemsLiveData.postValue(null)
                    bottomCapsuleErrorMessage.postValue("Spróbuj ponownie później")
                }

            } catch (t: Exception) {
                Timber.w(t)
                filterItemsLiveData.postValue(null)
                bottomCapsuleErrorMessage.postValue("Spróbuj ponownie później")
            }
        }
    }

    fun checkLotteryBannerShow() {
        viewModelScope.launch(Dispatchers.IO) {
            try {
                val response = bannerDaoV5.getCrmSummaryBannerType().execute()
                if (response.isSuccessful) {
                    // A missing banner type field falls back to NONE. A present name is resolved
                    // by CrmSummaryBannerType.getTypeByName.
                    val bannerType = response.body()?.data?.bannerType?.let { bannerType ->
                        CrmSummaryBannerType.getTypeByName(bannerType)
                    } ?: CrmSummaryBannerType.NONE
                    // Only true is ever posted here. Any other banner type, failed response or
                    // exception leaves the previous value in place.
                    if (bannerType == CrmSummaryBannerType.LOTTERY) {
                        isLotteryBannerShow.postValue(true)
                    }
                }
            } catch (t: Exception) {
                Timber.w(t)
            }
        }
    }

    fun discoverCalendarGift(
        calendarGift: DashboardCalendarGift,
        calendarDashboardElement: DashboardElement
    ) {
        viewModelScope.launch {
            dashboardHomeRepository.discoverCalendar(calendarGift, calendarDashboardElement)
        }
    }

    /**
     * Returns a fresh LiveData per call that receives at most one value, and only when the post
     * request succeeds.
     */
    fun acceptAgreement(agreementId: Int): LiveData<Boolean> {
        val responseLiveData = MutableLiveData<Boolean>()

        viewModelScope.launch {
            withContext(Dispatchers.IO) {
                val response = try {
                    marketingContentsDao.postAgreementByType(
                        UserAgreementTypeBody(
                            agreementId
                        )
                    )
                } catch (t: Exception) {
                    Timber.w(t)
                    // On an exception the block exits before posting, so the returned LiveData
                    // never emits and the calendar flags keep their values.
                    return@withContext
                }
                if (response.isSuccessful) {
                    // consentId 0 gives false, any other number gives true, and a missing
                    // consentId gives true. For example, consentId 57 means agreed.
                    val isAgreed = response.body()?.data?.consentId?.let {
                        it != 0
                    } ?: true
                    responseLiveData.postValue(isAgreed)
                    // Only the advent and news calendar agreement ids update a calendar flag.
                    // Other ids just answer through the returned LiveData.
                    if (agreementId == UserAgreementTagId.AdventCalendar.id) {
                        isCalendarAdventAgreementAccepted.postValue(isAgreed)
                    } else if (agreementId == UserAgreementTagId.NewsCalendar.id) {
                        isCalendarNewsAgreementAccepted.postValue(isAgreed)
                    }
                }
            }
        }

        return responseLiveData
    }

    fun acceptCalendarLandingPagePrize(
        calendarGift: DashboardCalendarGift,
        calendarDashboardElement: DashboardElement
    ) {
        viewModelScope.launch {
            dashboardHomeRepository.discoverCalendarWithAssignment(
                calendarGift,
                calendarDashboardElement,
                true
            )
        }
    }

    /**
     * Builds an anonymous FilterItem with no children, using the given id and title.
     */
    private fun prepareFilterItem(typeId: String, title: String): FilterItem {
        return object : FilterItem {
            override val id = typeId
            override val name = title
            override val children = emptyList<FilterItem>()
            /**
             * Reports every comparison as having equal contents, so any difference between two
             * such items is left to be found by other means, such as their ids.
             */
            override fun areContentsTheSame(valueToCompare: FilterItem): Boolean {
                return true
            }
        }
    }

    /**
     * Uses the same consentId rule as acceptAgreement, but reads the stored consent instead of
     * posting it and updates only the calendar flags.
     */
    fun updateAgreementInfo(agreementId: Int) {
        viewModelScope.launch {
            withContext(Dispatchers.IO) {
                try {
                    val response =
                        marketingContentsDao.getAgreementByTagId(agreementId)
                    if (response.isSuccessful) {
                        val isAgreed =
                            response.body()?.data?.consentId?.let {
                                it != 0
                            } ?: true
                        if (agreementId == UserAgreementTagId.AdventCalendar.id) {
                            isCalendarAdventAgreementAccepted.postValue(isAgreed)
                        } else if (agreementId == UserAgreementTagId.NewsCalendar.id) {
                            isCalendarNewsAgreementAccepted.postValue(isAgreed)
                        }
                    }
                } catch (t: Exception) {
                    // Agreement state is left unchanged on failure
                }
            }
        }
    }

    fun isCouponActive(couponId: Int): LiveData<Boolean> {
        val responseLiveData = MutableLiveData<Boolean>()

        viewModelScope.launch {
            try {
                // True only when the loaded coupons include one with this id. A null body or null
                // list gives false through the == true check. For example, coupon ids [3, 9] and
                // couponId 9 give true.
                responseLiveData.value =
                    couponsDao.loadCoupons()
                        .body()?.value?.let { it.any { it.id == couponId } } == true
            } catch (throwable: Exception) {
                // Any exception while loading is reported as an inactive coupon.
                responseLiveData.value = false
            }
        }
        return responseLiveData
    }

    /**
     * Passes the visibility flag and the clear-vouchers flag straight to the repository, which
     * decides whether continuous limited-offer loading runs.
     */
    fun isLimitedOfferOnScreen(limitedOfferOnScreen: Boolean, clearDownloadedVouchers: Boolean) {
        dashboardHomeRepository.loadContinuouslyLimitedOffer(limitedOfferOnScreen, clearDownloadedVouchers)
    }

    fun isBehavioralMissionsLimitOnScreen(behavioralMissionOnScreen: Boolean) {
        dashboardHomeRepository.loadBehavioralMissionsLimit(behavioralMissionOnScreen)
    }

    /**
     * Registers or unregisters the voucher for notifications by invoking the use case with the
     * checked state.
     */
    fun voucherNotificationCheckChenged(voucher: VoucherDetails, checked: Boolean) {
        viewModelScope.launch {
             limitedOfferRegisterInNotificationUseCase(checked, voucher)
        }
    }

    /**
     * The states the home screen renders, produced from repository states in init.
     */
    sealed class DashboardHomeViewState {
        data class Loading(val list: List<DashboardElement>) : DashboardHomeViewState()
        data class ShowError(val message: String?) : DashboardHomeViewState()
        data class ShowErrorWithWelcomeMessage(
            val message: String?,
            val list: List<DashboardElement>
        ) : DashboardHomeViewState()

        /**
         * controlOrder is filled from the repository's order list, and modal is null when no modal
         * element was loaded.
         */
        data class ShowDashboardList(
            val list: List<DashboardElement>,
            val controlOrder: List<String>,
            val modal: DashboardElement?,
            val message: String?
        ) :
            DashboardHomeViewState()
    }
}
