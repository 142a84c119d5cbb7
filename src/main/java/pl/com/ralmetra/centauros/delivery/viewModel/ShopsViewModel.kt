/*
 * Holds the state of a shop-choosing screen: it loads the full shop list and query-filtered lists
 * through ShopsInteractor, and exposes the results, list or map mode, the chosen shop and the
 * search text as LiveData and StateFlow. Query results also fill a private list of recently
 * selected shops, which notifyShops later shows when there is no query. notifyShops therefore only
 * has data after loadShopsByQuery has delivered at least once. The isWithoutHistory flag links
 * checkUserHistory and notifyShops. Running Rx subscriptions are kept in fields so a new load can
 * cancel a running one and onCleared can dispose them.
 */
package pl.com.ralmetra.centauros.delivery.viewModel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import io.reactivex.Completable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.rxkotlin.subscribeBy
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.receiveAsFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import pl.com.ralmetra.centauros.basic.analytics.AnalyticsHelper
import pl.com.ralmetra.centauros.basic.analytics.StoreSelectionMethod
import pl.com.ralmetra.centauros.basic.extensions.JUST_LOG_THROWABLE
import pl.com.ralmetra.centauros.basic.extensions.isInProgress
import pl.com.ralmetra.centauros.basic.helpers.DeliveryHelper
import pl.com.ralmetra.centauros.basic.helpers.LoginHelper
import pl.com.ralmetra.centauros.basic.helpers.localization.Location
import pl.com.ralmetra.centauros.basic.helpers.localization.LocationHelper
import pl.com.ralmetra.centauros.basic.utils.FormatUtils
import pl.com.ralmetra.centauros.basic.viewModels.RalmetraViewModel
import pl.com.ralmetra.centauros.basic.webApi.dao.ProductAvailabilityDao
import pl.com.ralmetra.centauros.checkoutV6.model.CustomerBasketAvailability
import pl.com.ralmetra.centauros.delivery.domain.ShopsInteractor
import pl.com.ralmetra.centauros.delivery.model.DeliveryStatus
import pl.com.ralmetra.centauros.delivery.model.ShopInformationV5
import pl.com.ralmetra.centauros.delivery.model.ShopModeState
import pl.com.ralmetra.centauros.productAvailability.model.ProductSingleAvailability
import pl.com.ralmetra.centauros.utils.Event
import timber.log.Timber

class ShopsViewModel @Inject constructor(
    val shopsInteractor: ShopsInteractor,
    val locationHelper: LocationHelper,
    private val productAvailabilityDao: ProductAvailabilityDao
) : RalmetraViewModel() {

    @Inject
    lateinit var loginHelper: LoginHelper

    @Inject
    lateinit var analyticsHelper: AnalyticsHelper

    @Inject
    lateinit var deliveryHelper: DeliveryHelper

    /**
     * Kept so a repeated request can dispose a running subscription, and so onCleared can release
     * them.
     */
    private var saveRecentlySelectedShopDisposable: Disposable? = null
    private var loadShopsDisposable: Disposable? = null
    private var loadShopsByQueryDisposable: Disposable? = null

    private val loadShopsStateLiveData = MutableLiveData<LoadShopsState>()
    val observeLoadShopsState: LiveData<LoadShopsState> = loadShopsStateLiveData

    private val loadShopsFilteredStateLiveData = MutableLiveData<LoadShopsState>()
    val observeLoadShopsFilteredState: LiveData<LoadShopsState> = loadShopsFilteredStateLiveData

    private val filteredShopsLiveData = MutableLiveData<FilteredShopsState>()
    val observeFilteredShops: LiveData<FilteredShopsState> = filteredShopsLiveData

    private val modeStateLiveData = MutableLiveData<ShopModeState>()
    val observeModeState: LiveData<ShopModeState> = modeStateLiveData

    private val shopSelectedLiveData = MutableLiveData<ShopInformationV5>()
    val observeShopSelectedEvent: LiveData<ShopInformationV5> = shopSelectedLiveData

    val returnSelectedShopEvent = MutableLiveData<Event<ShopInformationV5>>()

    private val allShopList: MutableLiveData<List<ShopInformationV5>> = MutableLiveData()
    val observeAllShops: LiveData<List<ShopInformationV5>> = allShopList

    private val fullOpenHoursExpanded: MutableLiveData<ShopInformationV5?> = MutableLiveData()
    val observeFullOpenHoursExpanded: LiveData<ShopInformationV5?> = fullOpenHoursExpanded

    private val _searchText = MutableStateFlow("")
    val searchText = _searchText.asStateFlow()

    private val _selectedShop = MutableStateFlow<ShopInformationV5?>(null)
    val selectedShop = _selectedShop.asStateFlow()

    /**
     * receiveAsFlow hands each sent value to a single collector rather than broadcasting it.
     */
    private val _resetMapZoomEvent = Channel<Event<Boolean>>()
    val resetMapZoomEvent = _resetMapZoomEvent.receiveAsFlow()

    private val loadByQueryProgress = MutableLiveData<Boolean>()
    val observeLoadByQueryProgress: LiveData<Boolean> = loadByQueryProgress

    private val recentlySelectedShops: MutableLiveData<List<ShopInformationV5>> = MutableLiveData()
    /**
     * Starts true and becomes false once checkUserHistory sees a non-empty original list; no shown
     * code sets it back to true.
     */
    private var isWithoutHistory: Boolean = true

    var cartItem: ArrayList<CustomerBasketAvailability>? = null
    var selectedMethod: StoreSelectionMethod = StoreSelectionMethod.NONE

    var positionFromNearby : Int? = null

    private var productId: Int? = null

    /**
     * The state goes to Loading first, then to ShopsLoaded or Error on the main thread;
     * allShopList is set only on success.
     */
    fun loadShops(deliveryStatus: DeliveryStatus, location: Location? = null, productId: Int? = null) {
        this.productId = productId
        viewModelScope.launch(Dispatchers.IO) {
            // The lock keeps dispose-and-replace of loadShopsDisposable atomic when several
            // coroutines call this at the same time on the IO pool.
            synchronized(this@ShopsViewModel) {
                // Drops a still-running earlier load so its late result cannot overwrite the newer
                // one.
                if (loadShopsDisposable?.isInProgress() == true) {
                    loadShopsDisposable?.dispose()
                }
                // postValue is required here because this runs on an IO thread; the callbacks
                // below run on the main thread, so they can assign value directly.
                loadShopsStateLiveData.postValue(LoadShopsState.Loading)
                loadShopsDisposable = shopsInteractor.loadShops(deliveryStatus, location)
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribeBy(
                        onError = { throwable ->
                            Timber.e(throwable, "Cannot load shops")
                            loadShopsStateLiveData.value = LoadShopsState.Error(throwable.message)
                        },
                        onNext = { (shops, recentlySelectedShops) ->
                            loadShopsStateLiveData.value = LoadShopsState.ShopsLoaded(shops, recentlySelectedShops)
                            allShopList.value = shops
                        }
                    )
            }
        }
    }

    /**
     * The interactor emits pairs of (filtered, original) lists. isFromSettings decides which of
     * the two becomes the recently-selected list, and isEvent stops checkUserHistory from
     * switching the view to history.
     */
    fun loadShopsByQuery(deliveryStatus: DeliveryStatus, lastLocation: Location?, query: String?, isFromSettings: Boolean, isEvent: Boolean) {
        if (loadShopsByQueryDisposable?.isInProgress() == true) {
            loadShopsByQueryDisposable?.dispose()
        }

        loadByQueryProgress.postValue(true)

        FormatUtils.removePolishSigns(query)
        // andThen subscribes to the interactor stream only after the empty Completable finishes,
        // which it does at once.
        loadShopsByQueryDisposable = Completable.complete()
            .andThen(shopsInteractor.loadShops(deliveryStatus, lastLocation, query))
            .observeOn(AndroidSchedulers.mainThread())
            .subscribeBy(
                onError = { throwable ->
                    Timber.e(throwable, "Cannot load shops")
                    loadShopsFilteredStateLiveData.value = LoadShopsState.Error(throwable.message)
                    loadByQueryProgress.postValue(false)
                },
                onNext = { (filteredShops, originalShops) ->
                    if (isFromSettings) {
                        // by distance when there is no query but a known location, otherwise by address
                        val sortedShops = if (query.isNullOrEmpty() && lastLocation != null) {
                            // With no query and a known location, the nearest shop comes first.
                            filteredShops.sortedBy { it.distance }
                        } else {
                            // Kotlin string concatenation turns a null part into the text "null".
                            // For example, city "Gdansk" and street "Long" sort as "GdanskLong",
                            // and a shop with no address sorts as "nullnull".
                            filteredShops.sortedBy { it.address?.city + it.address?.street }
                        }
                        // From settings, the recent list is replaced by the sorted search result;
                        // otherwise it gets the interactor's original list.
                        recentlySelectedShops.value = sortedShops
                    } else {
                        recentlySelectedShops.value = originalShops
                    }

                    filteredShopsLiveData.value = FilteredShopsState.FilteredShops(filteredShops)

                    if (query.isNullOrEmpty()) {
                        // History is considered only for an empty query, so typed searches keep
                        // showing their filtered results.
                        checkUserHistory(originalShops, isEvent)
                    }
                    loadByQueryProgress.postValue(false)
                }
            )
    }

    /**
     * When there is an original list and the call is not event-driven, the flag is cleared and the
     * recent list is pushed straight away through notifyShops("").
     */
    private fun checkUserHistory(originalShops: List<ShopInformationV5>, isEvent: Boolean) {
        if (originalShops.isNotEmpty() && !isEvent) {
            isWithoutHistory = false
            notifyShops("")
        }
    }

    /**
     * Replaces the filtered view with the recent list, or EmptyList if that list is null or empty.
     * This happens when the query is blank or history exists. Example: query "ab" while
     * isWithoutHistory is true posts nothing, so the filtered results stay visible.
     */
    fun notifyShops(query: String?) {
        if (query.isNullOrBlank() || !isWithoutHistory) {
            val recentlySelectedShops = recentlySelectedShops.value
            val state = if (recentlySelectedShops.isNullOrEmpty()) {
                FilteredShopsState.EmptyList
            } else {
                FilteredShopsState.RecentlySelectedShops(recentlySelectedShops)
            }
            filteredShopsLiveData.value = state
        }
    }

    /**
     * Only errors are logged; success just writes a debug line, and no LiveData changes.
     */
    fun saveRecentlySelectedShop(shop: ShopInformationV5) {
        saveRecentlySelectedShopDisposable = shopsInteractor.saveRecentlySelectedShop(shop)
            .subscribeBy(
                onError = JUST_LOG_THROWABLE,
                onComplete = { Timber.d("Shop saved successful") }
            )
    }

    fun showListMode() {
        modeStateLiveData.value = ShopModeState.MODE_LIST
    }

    fun showMapMode() {
        modeStateLiveData.value = ShopModeState.MODE_MAP
    }

    /**
     * Stores the method for later reads and publishes the shop twice: through postValue, which may
     * be called from any thread, and through the selectedShop StateFlow.
     */
    fun selectShop(shop: ShopInformationV5, method: StoreSelectionMethod) {
        selectedMethod = method
        shopSelectedLiveData.postValue(shop)
        _selectedShop.update { shop }
    }

    /**
     * Clears only the StateFlow; shopSelectedLiveData keeps its last shop.
     */
    fun clearSelectedShop() {
        _selectedShop.update { null }
    }

    fun returnShop(shop: ShopInformationV5) {
        returnSelectedShopEvent.value = Event(shop)
    }

    /**
     * Passing null collapses the expanded opening hours.
     */
    fun onExpandOpenHoursClicked(shop: ShopInformationV5?) {
        fullOpenHoursExpanded.value = shop
    }

    /**
     * Disposes all three tracked subscriptions before the base class cleanup.
     */
    override fun onCleared() {
        loadShopsDisposable?.dispose()
        saveRecentlySelectedShopDisposable?.dispose()
        loadShopsByQueryDisposable?.dispose()
        super.onCleared()
    }

    /**
     * Suspends on the DAO call. It returns the parsed body of a successful response, which may
     * itself be null, and returns null for any unsuccessful response. Exceptions from the call are
     * not caught here.
     */
    suspend fun getProductAvailabilityForSingleShop(
        shop: ShopInformationV5,
        productId: Int
    ): ProductSingleAvailability? {
        val response = productAvailabilityDao.getAsyncSingleProductAvailability(shop.shopNumber, productId)
        if (response.isSuccessful) {
            return response.body()
        }
        return null
    }

    /**
     * Shared by the full-list and filtered-list load states; Error carries the throwable's
     * message, which may be null.
     */
    sealed class LoadShopsState {
        object Loading : LoadShopsState()
        data class Error(val errorMessage: String?) : LoadShopsState()
        data class ShopsLoaded(val shops: List<ShopInformationV5>, val recentlySelectedShops: List<ShopInformationV5>) : LoadShopsState()
    }

    /**
     * FilteredShops holds query results; RecentlySelectedShops and EmptyList come only from
     * notifyShops.
     */
    sealed class FilteredShopsState {
        object EmptyList : FilteredShopsState()
        data class FilteredShops(val shops: List<ShopInformationV5>) : FilteredShopsState()
        data class RecentlySelectedShops(val shops: List<ShopInformationV5>) : FilteredShopsState()
    }

    /**
     * With isEvent true, a map-zoom reset is also offered through trySend, which does not suspend
     * and ignores the outcome.
     */
    fun setSearchText(text: String,isEvent: Boolean = false) {
        _searchText.update { text }
        if (isEvent){
            _resetMapZoomEvent.trySend(Event(true))
        }
    }
}
