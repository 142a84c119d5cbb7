/*
 * Supplies the click-and-collect shop picker's view model, which fills the base class's LiveData
 * with shops loaded by location or by text query, and with basket availability for a chosen shop.
 * Each load runs in a viewModelScope coroutine. Failures are logged with Timber, and the
 * previously posted value stays in place. The base class chooses which list state to show from
 * recent, nearby and query shops, and this class only supplies the concrete state objects. Set
 * cartItem before calling loadAvailability, or an empty basket is checked.
 */
package pl.com.ralmetra.centauros.checkout.deliveries.clickAndCollect.viewModel

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.google.android.gms.maps.model.LatLng
import javax.inject.Inject
import kotlinx.coroutines.launch
import pl.com.ralmetra.centauros.basic.analytics.AnalyticsEvents
import pl.com.ralmetra.centauros.basic.analytics.AnalyticsHelper
import pl.com.ralmetra.centauros.basic.helpers.LoginHelper
import pl.com.ralmetra.centauros.checkout.deliveries.basic.PointListState
import pl.com.ralmetra.centauros.checkout.deliveries.basic.RalmetraBaseDeliveryMapViewModel
import pl.com.ralmetra.centauros.checkout.deliveries.basic.ShowModeState
import pl.com.ralmetra.centauros.checkout.model.ShopInformation
import pl.com.ralmetra.centauros.checkout.useCase.CustomerBasketAvailabilityUseCase
import pl.com.ralmetra.centauros.checkoutV6.model.AnalyticsInfoCheckout
import pl.com.ralmetra.centauros.checkoutV6.model.CustomerBasketAvailability
import pl.com.ralmetra.centauros.delivery.domain.LoadShopsUseCase
import pl.com.ralmetra.centauros.ixlera.IxleraHelper
import pl.com.ralmetra.centauros.utils.Event
import timber.log.Timber

class ClickAndCollectViewModel @Inject constructor(
    val loadShopsUseCase: LoadShopsUseCase,
    val customerBasketAvailabilityUseCase: CustomerBasketAvailabilityUseCase,
    private var firebaseAnalytics: AnalyticsHelper,
    val loginHelper: LoginHelper,
) : RalmetraBaseDeliveryMapViewModel<ShopInformation, PointListState<ShopInformation>, ShowModeState<ShopInformation>>() {

    /**
     * Basket lines sent with each availability request; null is sent as an empty list.
     */
    var cartItem: ArrayList<CustomerBasketAvailability>? = null

    val openNearbyShopEvent = MutableLiveData<Event<Int>>()

    override fun saveShopsRecently(point: ShopInformation) {
        // Overwrites the stored recent list with just this shop, so at most one recent shop is
        // kept.
        preferencesHelper.recentlyShopPoints = listOf(point)
    }

    override fun showMap(shop: ShopInformation, showOnlyOnMap: Boolean) {
        _uiState.postValue(ShowModeState.ModeMap(shop, showOnlyOnMap))
    }

    override fun defaultUiState() = ShowModeState.ModeList<ShopInformation>()

    override fun createEmptyViewState() = PointListState.EmptyView<ShopInformation>()

    override fun createPointsState(list: List<ShopInformation>) = PointListState.Points(list)

    override fun createQueryState(list: List<ShopInformation>) = PointListState.Query(list)

    override fun createRecentlyState(list: List<ShopInformation>) = PointListState.Recently(list)

    override fun refreshList() {
        // The last argument tells the base class whether a location is known; point lists not yet
        // loaded are passed as empty.
        refreshList(
            preferencesHelper.recentlyShopPoints,
            points.value ?: listOf(),
            queryPoints.value ?: listOf(),
            currentLocation.value != null
        )
    }

    override fun loadPoints(location: LatLng?) {
        viewModelScope.launch {
            try {
                progressLiveData.postValue(true)
                val items = loadShopsUseCase.getShops(location)
                // A null result leaves the previous nearby list untouched, whereas the query
                // searches below post an empty list instead.
                if (items != null) {
                    _points.postValue(items)
                }
            } catch (e: Exception) {
                Timber.w(e)
            } finally {
                progressLiveData.postValue(false)
            }
        }
    }

    override fun loadSelectedPoints(number: String) {
        // Keeps only the autocomplete match whose shopNumber equals the parsed number; toInt
        // throws NumberFormatException on non-numeric text, and null is posted if no autocomplete
        // results exist yet.
        _queryPoints.postValue(_queryPointsAutoComplete.value?.filter { it.shopNumber == number.toInt() })
    }

    override fun performLoadPoints(query: String) {
        viewModelScope.launch {
            try {
                progressLiveData.postValue(true)
                // Same request as performLoadAutoComplete, but the result goes to the main query
                // list and the progress indicator is shown.
                val items = loadShopsUseCase.getShops(null, 20, query)
                if (items != null) {
                    _queryPoints.postValue(items)
                } else {
                    _queryPoints.postValue(listOf())
                }
            } catch (e: Exception) {
                Timber.w(e)
            } finally {
                progressLiveData.postValue(false)
            }
        }
    }

    override fun performLoadAutoComplete(query: String) {
        viewModelScope.launch {
            try {
                // Unlike performLoadPoints, this does not toggle progressLiveData, so it has no
                // finally block.
                val items = loadShopsUseCase.getShops(null, 20, query)
                if (items != null) {
                    _queryPointsAutoComplete.postValue(items)
                } else {
                    _queryPointsAutoComplete.postValue(listOf())
                }
            } catch (e: Exception) {
                Timber.w(e)
            }
        }
    }

    override fun loadAvailability(shopNumber: Int) {
        viewModelScope.launch {
            try {
                progressLiveData.postValue(true)
                // Copies the basket into a read-only list; a null basket becomes empty.
                val cartItem = cartItem?.toList() ?: listOf()
                val result = customerBasketAvailabilityUseCase.getBasketAvailability(
                    shopNumber,
                    cartItem
                )
                // A null result keeps whatever availability was posted for the previous shop.
                result?.let {
                    _shopAvailabilitySelected.postValue(result)
                }
            } catch (e: Exception) {
                Timber.w(e)
            } finally {
                progressLiveData.postValue(false)
            }
        }
    }

    fun setReturnShop() {
        // Posts the current selection as the return point, including null when nothing is
        // selected.
        returnPoint.postValue(_selectedPoint.value)
    }

    fun sendEventCheckoutShowNotAvailable() {
        val checkoutInfo = AnalyticsInfoCheckout()
        checkoutInfo.userId = loginHelper.userId
        IxleraHelper.checkoutShowNotAvailable(checkoutInfo)
    }

    /**
     * Unlike sendEventCheckoutShowNotAvailable, this event also goes to firebaseAnalytics.
     */
    fun sendEventCheckoutNearbyStoresMap() {
        val checkoutInfo = AnalyticsInfoCheckout()
        checkoutInfo.userId = loginHelper.userId
        IxleraHelper.checkoutNearbyStoresMap(checkoutInfo)
        firebaseAnalytics.logEvent(AnalyticsEvents.CheckoutNearbyStoresMap(checkoutInfo))
    }
}
