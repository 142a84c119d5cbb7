/*
 * Base view model for a delivery-point picker that shows points either as a list or on a map, with
 * injected helpers for availability, location and preferences. Subclasses supply the loading, the
 * list and mode state objects and the default mode. This class exposes them as LiveData, picks
 * which list state to post in refreshList, and records the first listed item. Search text flows
 * through loadAutoComplete and loadPoints, a selection goes to selectedPoint or
 * selectedPointOnMap, and setReturnPoint publishes the chosen point on returnPoint. Every update
 * here uses postValue, so new values reach observers asynchronously on the main thread.
 */
package pl.com.ralmetra.centauros.checkout.deliveries.basic

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData

import com.google.android.gms.maps.model.LatLng
import com.google.maps.android.SphericalUtil

import javax.inject.Inject

import pl.com.ralmetra.centauros.basic.helpers.ProvidersAvailabilityHelper
import pl.com.ralmetra.centauros.basic.helpers.localization.Location
import pl.com.ralmetra.centauros.basic.helpers.localization.LocationHelper
import pl.com.ralmetra.centauros.basic.utils.PreferencesHelper
import pl.com.ralmetra.centauros.basic.viewModels.RalmetraViewModel
import pl.com.ralmetra.centauros.basic.viewModels.SingleLiveEvent
import pl.com.ralmetra.centauros.checkoutV6.model.ResponseCustomerBasketAvailability
import pl.com.ralmetra.centauros.productAvailability.model.ShopLocation

abstract class RalmetraBaseDeliveryMapViewModel<P, L : PointListState<P>, S : ShowModeState<P>> :
    RalmetraViewModel() {

    @Inject
    lateinit var availabilityHelper: ProvidersAvailabilityHelper

    @Inject
    lateinit var locationHelper: LocationHelper

    @Inject
    lateinit var preferencesHelper: PreferencesHelper

    /**
     * Holds the head of whichever list refreshList last posted, or null when it posted the empty
     * view; setFistItemOnList can override it.
     */
    private var fistItemOnList: P? = null
    var isSelectFromList = false

    protected val _listState = MutableLiveData<L>()
    val listState: LiveData<L> = _listState
    protected val _uiState = MutableLiveData<S>(defaultUiState())
    val uiState: LiveData<S> = _uiState

    protected val _points = MutableLiveData<List<P>>()
    val points: LiveData<List<P>> = _points

    protected val _queryPoints = MutableLiveData<List<P>>()
    val queryPoints: LiveData<List<P>> = _queryPoints

    protected val _queryPointsAutoComplete = MutableLiveData<List<P>>()
    val queryPointsAutoComplete: LiveData<List<P>> = _queryPointsAutoComplete

    protected val _currentLocation = MutableLiveData<LatLng>()
    val currentLocation: LiveData<LatLng> = _currentLocation

    protected val _selectedPoint = MutableLiveData<P>()
    val selectedPoint: LiveData<P> = _selectedPoint

    @Suppress("PropertyName")
    protected val _selectedPointOnMap = MutableLiveData<P>()
    val selectedPointOnMap: LiveData<P> = _selectedPointOnMap

    protected val _shopAvailabilitySelected = MutableLiveData<ResponseCustomerBasketAvailability>()
    val shopAvailabilitySelected: LiveData<ResponseCustomerBasketAvailability> =
        _shopAvailabilitySelected

    val returnPoint = SingleLiveEvent<P>()

    fun getFistItemOnList() = fistItemOnList

    fun setFistItemOnList(fistItemOnList: P?) {
        this.fistItemOnList = fistItemOnList
    }

    fun showList() {
        _uiState.postValue(defaultUiState())
    }

    abstract fun refreshList()

    abstract fun loadAvailability(shopNumber: Int)

    protected abstract fun performLoadAutoComplete(query: String)

    protected abstract fun performLoadPoints(query: String)

    protected abstract fun defaultUiState(): S

    abstract fun showMap(point: P, showOnlyOnMap: Boolean)

    protected abstract fun createRecentlyState(recently: List<P>): L

    protected abstract fun createPointsState(points: List<P>): L

    protected abstract fun createQueryState(queryPoints: List<P>): L

    protected abstract fun createEmptyViewState(): L

    protected fun refreshList(
        recently: List<P>,
        points: List<P>,
        queryPoints: List<P>,
        hasLocation: Boolean,
    ) {
        // Cleared first so the empty-view branch leaves no stale item behind.
        fistItemOnList = null
        // Branches are checked in order, so query results win over recent points, which win over
        // nearby points; for example, no query hits and recents [A, B] post the recent state with
        // A as the first item. With a location, the points state is posted even when points is
        // empty.
        when {
            queryPoints.isNotEmpty() -> {
                fistItemOnList = queryPoints.firstOrNull()
                _listState.postValue(createQueryState(queryPoints))
            }

            recently.isNotEmpty() -> {
                fistItemOnList = recently.firstOrNull()
                _listState.postValue(createRecentlyState(recently))
            }

            hasLocation -> {
                fistItemOnList = points.firstOrNull()
                _listState.postValue(createPointsState(points))
            }

            else -> _listState.postValue(createEmptyViewState())
        }
    }

    abstract fun loadPoints(location: LatLng? = null)

    abstract fun loadSelectedPoints(pointName: String)

    abstract fun saveShopsRecently(point: P)

    fun setSelectedPoint(point: P, showOnlyOnMap: Boolean) {
        // Map-only selections go to selectedPointOnMap, so selectedPoint keeps its previous value.
        if (showOnlyOnMap) {
            _selectedPointOnMap.postValue(point)
        } else {
            _selectedPoint.postValue(point)
        }
    }

    fun setSelectedPoint(point: P) {
        _selectedPoint.postValue(point)
    }

    fun setReturnPoint(point: P) {
        returnPoint.postValue(point)
    }

    fun setReturnPoint() {
        // Publishes the current selected point, which is null if none was ever set; a postValue
        // issued just before may not be visible in value yet.
        returnPoint.postValue(_selectedPoint.value)
    }

    fun setLocation(location: Location?) {
        // A null location posts null, after which getDistance returns 0.
        val latLng = location?.let { LatLng(it.latitude, it.longitude) }
        _currentLocation.postValue(latLng)
    }

    // Queries of three or more characters reuse the autocomplete results.
    fun loadPoints(query: String) {
        // Blank input clears the results, and one or two characters go to the subclass search; the
        // autocomplete list may still be null, and is then posted as is.
        if (query.isBlank()) {
            _queryPoints.postValue(emptyList())
        } else if (query.length >= 3) {
            _queryPoints.postValue(_queryPointsAutoComplete.value)
        } else {
            performLoadPoints(query)
        }
    }

    fun loadAutoComplete(query: String) {
        // Blank queries never reach performLoadAutoComplete, so the previous autocomplete results
        // remain.
        if (query.isBlank()) {
            return
        }
        performLoadAutoComplete(query)
    }

    // Distance in kilometres from the current location, or 0 when either side is unknown.
    fun getDistance(
        location: ShopLocation?,
    ): Double {
        // Metres from SphericalUtil are divided by 1000, so 2500 m gives 2.5; a missing latitude
        // or longitude is taken as 0.0.
        return if (location == null || currentLocation.value == null)
            0.0
        else
            SphericalUtil.computeDistanceBetween(
                LatLng(location.latitude ?: 0.0, location.longitude ?: 0.0),
                currentLocation.value,
            ) / 1000
    }
}
