/*
 * Loads one shopping mission and its details, picks the action button the screen shows, and pages
 * in products for the mission's seasonal campaign. loadMission posts Loading, fetches the mission
 * and its details, resets paging, loads the first product page in the same coroutine and then
 * posts ShowDetails. Later page requests and filter or search changes go through loadProducts,
 * which cancels the previous product scope, waits 500 ms, loads the next page and copies the
 * current ShowDetails with the new products. The page, products, gridProducts and filterContainer
 * fields are shared by both paths. sendAgreement and sendQuestionResponse submit the user's answer
 * and then reload the mission.
 */
package pl.com.ralmetra.centauros.shoppingMissions

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import javax.inject.Inject
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import kotlinx.coroutines.cancel
import kotlinx.coroutines.delay
import kotlinx.coroutines.isActive
import kotlinx.coroutines.launch
import pl.com.ralmetra.centauros.basic.RegulationsLinkDownloadUseCase
import pl.com.ralmetra.centauros.basic.analytics.AnalyticsHelper
import pl.com.ralmetra.centauros.basic.viewModels.RalmetraViewModel
import pl.com.ralmetra.centauros.basic.webApi.dao.ShoppingMissionsDao
import pl.com.ralmetra.centauros.filterV6.model.FilterContainer
import pl.com.ralmetra.centauros.productV2.model.ListProduct
import pl.com.ralmetra.centauros.search.model.GridProducts
import pl.com.ralmetra.centauros.searchV6.model.FacetValue
import pl.com.ralmetra.centauros.shoppingMissionBehavioral.BehavioralLimitRefreshUseCase
import pl.com.ralmetra.centauros.shoppingMissionBehavioral.BehavioralMissionEvents
import pl.com.ralmetra.centauros.shoppingMissionBehavioral.model.BehavioralMission
import pl.com.ralmetra.centauros.shoppingMissions.enums.ShoppingMissionStatus
import pl.com.ralmetra.centauros.shoppingMissions.model.Mission
import pl.com.ralmetra.centauros.shoppingMissions.model.MissionDetail
import pl.com.ralmetra.centauros.shoppingMissions.useCase.LoadMissionDetailsUseCase
import pl.com.ralmetra.centauros.shoppingMissions.useCase.LoadMissionsUseCase
import pl.com.ralmetra.centauros.shoppingMissions.useCase.LoadShoppingMissionProductsUseCase
import pl.com.ralmetra.centauros.shoppingMissions.useCase.SendMissionAnswerUseCase
import pl.com.ralmetra.centauros.ixlera.IxleraHelper
import timber.log.Timber

class ShoppingMissionDetailsViewModel @Inject
constructor(private val loadMissionDetailsUseCase: LoadMissionDetailsUseCase,
            private val loadMissionsUseCase: LoadMissionsUseCase,
            private val loadShoppingMissionProductsUseCase: LoadShoppingMissionProductsUseCase,
            internal val shoppingMissionsDao: ShoppingMissionsDao,
            private val sendMissionAnswerUseCase: SendMissionAnswerUseCase,
            private val regulationsLinkDownloadUseCase: RegulationsLinkDownloadUseCase,
            private val limitingUseCase: BehavioralLimitRefreshUseCase,
            private val analyticsHelper: AnalyticsHelper) : RalmetraViewModel() {

    // Set in loadMission only after the id is checked for null; sendQuestionResponse reads it, so
    // calling that before loadMission has run with a real id throws
    // UninitializedPropertyAccessException.
    lateinit var missionId: String
    // Last result of loadOneMission, stored even when null; sendAgreement takes the event title
    // from it.
    var mission: Mission? = null

    sealed class ButtonAction {
        class ShowAgreement(val regulationsLink: String?) : ButtonAction()
        class ScanCard : ButtonAction()
        class None : ButtonAction()
        class OpenQuestion(val question: String) : ButtonAction()
    }

    sealed class ViewState {
        class Loading : ViewState()

        /**
         * loadProducts holds every page appended so far, while productCount is the totalCount of
         * the latest page response, or 0 when there is none.
         */
        data class ShowDetails(val mission: Mission,
                               val missionDetail: MissionDetail,
                               val loadProducts: List<ListProduct>?,
                               val productCount: Int,
                               val filterCount: Int,
                               val buttonAction: ButtonAction?,
                               val gridProducts: GridProducts?,
                               val showSuccessDialog: Boolean) : ViewState()

        class Error : ViewState()
    }

    internal val mutableViewState = MutableLiveData<ViewState>()
    val observeViewState: LiveData<ViewState> = mutableViewState

    private val mutableLimitNumber = MutableLiveData<Int>()
    val limitNumberLiveData: LiveData<Int> = mutableLimitNumber

    val joinEventTrigger = MutableLiveData<Unit>()
    var filterContainer = FilterContainer()
    // Scope of the latest debounced product load; the next loadProducts call and onCleared cancel
    // it.
    var loadProductScope: CoroutineScope? = null
    // One-based number of the next page to request; loadNextProductPage advances it after each
    // accepted page.
    var page = 1
    private var products: List<ListProduct> = listOf()
    var gridProducts: GridProducts? = null
    // While this is empty, loadNextProductPage returns null and no products are loaded.
    var productSetSeasonalCampaignId: String = ""

    fun loadMission(missionId: String?,
                    showSuccessDialog: Boolean = false,
                    dashboardCardId: String = "",
                    cardName: String = "") {
        viewModelScope.launch {
            // Loading is posted first, so an early return on a missing id leaves the screen in the
            // Loading state.
            mutableViewState.postValue(ViewState.Loading())
            this@ShoppingMissionDetailsViewModel.missionId = missionId ?: return@launch
            // The mission is stored before the null checks below, so a failed load also clears the
            // previous mission.
            val mission = loadMissionsUseCase.loadOneMission(missionId, dashboardCardId, cardName)
                    .also { this@ShoppingMissionDetailsViewModel.mission = it }
            val missionDetails = loadMissionDetailsUseCase.invoke(
                    missionId) ?: run {
                mutableViewState.postValue(ViewState.Error())
                return@launch
            }
            if (mission == null) {
                mutableViewState.postValue(ViewState.Error())
                return@launch
            }
            this@ShoppingMissionDetailsViewModel.productSetSeasonalCampaignId = missionDetails.productSetSeasonalCampaignId
            // Paging is reset so a reload starts again from page 1 instead of appending to the
            // products of an earlier mission.
            page = 1
            products = listOf()
            gridProducts = null
            // The first page is loaded in this coroutine without the 500 ms delay; its results
            // reach products and gridProducts through the also block in loadNextProductPage, so
            // the return value is not needed here.
            loadNextProductPage(this)
            val regulationsLink = regulationsLinkDownloadUseCase.getRegulationsLink(
                    missionDetails.regulationId)
            val buttonAction = prepareButtonAction(mission, regulationsLink, missionDetails)
            mutableViewState.postValue(ViewState.ShowDetails(mission, missionDetails, products,
                    gridProducts?.totalCount ?: 0,
                    filterContainer.filterCountForFilter(), buttonAction, gridProducts,
                    showSuccessDialog))
        }
    }

    // A MissionInProgress gets ShowAgreement when awaiting consent, OpenQuestion when waiting for
    // a competition answer and ScanCard for any other status. A BehavioralMission awaiting consent
    // then sets ShowAgreement; every other case returns null, so the screen gets no button.
    private fun prepareButtonAction(mission: Mission?, regulationsLink: String?,
                                    missionDetail: MissionDetail): ButtonAction? {
        var buttonAction: ButtonAction? = null

        val missionInProgress = mission as? Mission.MissionInProgress
        if (missionInProgress != null)
            buttonAction = when (missionInProgress.shoppingMissionStatus) {
                ShoppingMissionStatus.AwaitingConsent  -> {
                    ButtonAction.ShowAgreement(regulationsLink)
                }
                ShoppingMissionStatus.WaitingCompetitionAnswer -> {
                    // A missing question becomes an empty string.
                    ButtonAction.OpenQuestion(missionDetail.question ?: "")
                }
                else                                   -> {
                    ButtonAction.ScanCard()
                }
            }

        (mission as? BehavioralMission)?.let {
            if (it.shoppingMissionStatus == ShoppingMissionStatus.AwaitingConsent)
                ButtonAction.ShowAgreement(regulationsLink).let { buttonAction = it }
        }
        return buttonAction
    }

    // With startFromBeginning the paging state is cleared first, so the result replaces the list
    // instead of extending it.
    private fun loadProducts(startFromBeginning: Boolean) {
        if (startFromBeginning) {
            page = 1
            products = listOf()
            gridProducts = null
        }
        (gridProducts?.totalPages
                ?.let { it >= page } ?: true).let {
            // Stops once every page is loaded: with totalPages 3 and page already 4, 3 >= 4 is
            // false and nothing is requested. A null gridProducts always lets the load go ahead.
            if (!it)
                return
        }

        Timber.i("adapter.submitList loadProducts $filterContainer")

        val scope = loadProductScope
        if (scope != null) {
            // Cancelling the earlier load means only the newest filter or search text produces
            // results; a cancelled scope no longer passes the isActive checks.
            scope.cancel()
        }

        // This scope runs on the main thread but is separate from viewModelScope, so it has to be
        // cancelled by hand.
        CoroutineScope(Dispatchers.Main).apply {
            this@ShoppingMissionDetailsViewModel.loadProductScope = this
            launch {
                // Debounce: typing several characters within 500 ms cancels each earlier load
                // during this delay, so only the last one hits the server.
                delay(500)
                val nextPage = loadNextProductPage(this)
                gridProducts = nextPage
                (mutableViewState.value as? ViewState.ShowDetails)
                        ?.takeIf { this.isActive }
                        ?.run {
                            // Only a screen already showing ShowDetails is updated; during Loading
                            // or Error the loaded page is kept but not posted.
                            mutableViewState.value = this.copy(loadProducts = products,
                                    productCount = nextPage?.totalCount ?: 0,
                                    filterCount = filterContainer.filterCountForFilter(),
                                    gridProducts = nextPage)
                        }
            }
        }
    }

    // Returns the page response or null; the shared list and page counter change only if the given
    // scope is still active.
    private suspend fun loadNextProductPage(coroutineScope: CoroutineScope): GridProducts? {
        if (productSetSeasonalCampaignId.isEmpty())
            return null
        // Make sure the mission's seasonal campaign is part of the product filter
        if (filterContainer.seasonal?.any { it.key == productSetSeasonalCampaignId } != true) {
            // The campaign is added as a FacetValue with an empty name to a copy of the seasonal
            // list.
            filterContainer.seasonal = (filterContainer.seasonal?.toMutableList() ?: ArrayList()).apply {
                add(FacetValue(key = productSetSeasonalCampaignId, name = ""))
            }
        }

        // A null response leaves all state unchanged. Example: with 20 products held and page 2
        // returning 20 more, products grows to 40 and page becomes 3.
        return loadShoppingMissionProductsUseCase.loadProducts(filterContainer, page)?.also {
            if (coroutineScope.isActive) {
                products = ArrayList(products).apply { addAll(it.products) }
                gridProducts = it
                page++
            }
        }
    }

    // Continues from the current page without clearing, so it appends the next page or does
    // nothing past the last page.
    fun loadNextPage() {
        viewModelScope.launch {
            loadProducts(false)
        }
    }

    // Re-posts the current state so observers draw it again.
    fun updateList() {
        mutableViewState.postValue(mutableViewState.value)
    }

    // Runs in an IO scope not bound to the view model. Declining, or passing a null id, just
    // reloads the mission; with a null id that leaves the screen in Loading.
    fun sendAgreement(it: Boolean, missionId: String?, isBehavioral: Boolean = false) {
        CoroutineScope(Dispatchers.IO).launch {
            if (!it || missionId == null) {
                loadMission(missionId)
                return@launch
            }

            mutableViewState.postValue(ViewState.Loading())
            // Any exception from the DAO is logged and turned into false, which shows the Error
            // state.
            val sent = async {
                try {
                    shoppingMissionsDao.sendAgreement(missionId)
                    true
                } catch (ex: Exception) {
                    Timber.e(ex)
                    false
                }
            }.await()
            if (!sent) {
                mutableViewState.postValue(ViewState.Error())
                return@launch
            }

            delay(1000)
            mission?.also {
                // Behavioral missions also fire joinEventTrigger and use their own event helper.
                // Other missions report through IxleraHelper.
                if (!isBehavioral) {
                    IxleraHelper.shoppingMissionEvent("start", it.title, missionId)
                } else {
                    joinEventTrigger.postValue(Unit)
                    BehavioralMissionEvents.behavioralMissionEvent("start", it.title, missionId)
                }
            }
            // Reloading fetches the mission's new status, and prepareButtonAction picks the button
            // from it again.
            loadMission(missionId)
        }
    }

    fun changeSearchText(searchTerm: String) {
        viewModelScope.launch {
            filterContainer = filterContainer.copy(search = searchTerm)
            loadProducts(true)
        }
    }

    fun updateFilters(filterCouponContainer: FilterContainer) {
        viewModelScope.launch {
            filterContainer = filterCouponContainer
            loadProducts(true)
        }
    }

    // On success the mission is reloaded with showSuccessDialog set; on failure the screen shows
    // Error.
    fun sendQuestionResponse(answer: String) {
        viewModelScope.launch {
            mutableViewState.postValue(ViewState.Loading())
            sendMissionAnswerUseCase.invoke(missionId, answer).run {
                if (this) {
                    loadMission(missionId, true)
                } else
                    mutableViewState.postValue(ViewState.Error())
            }
        }
    }

    // Each value passed to the callback is converted with toInt and posted to limitNumberLiveData;
    // exceptions thrown by the call itself are logged as warnings.
    fun startRefreshLimit(dashboardCardId: String, cardName: String, missionId: String) {
        try {
            limitingUseCase.invokeLimitRefreshById(dashboardCardId, cardName, missionId) {
                mutableLimitNumber.postValue(it.toInt())
            }
        } catch(ex: Exception) {
            Timber.w(ex)
        }
    }

    // The product scope is not part of viewModelScope, so it is cancelled here to stop a pending
    // load.
    override fun onCleared() {
        loadProductScope?.cancel()
        super.onCleared()
    }

    // Any exception from cancelling is only logged.
    fun cancelRefreshVoucherNumber() {
        try {
            limitingUseCase.cancelLimitRefresh()
        } catch(ex: Exception) {
            Timber.w(ex)
        }
    }
}
