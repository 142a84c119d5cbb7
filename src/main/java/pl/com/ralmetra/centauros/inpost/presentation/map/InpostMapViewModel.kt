/*
 * Holds the state of a delivery-point map screen and moves it through LiveData that the view
 * observes. loadPoints fetches points for a location in a coroutine and publishes the outcome both
 * as a MapState and as a plain list on points. events tracks whether a point's details are open:
 * selectDeliveryPoint sets ShowDetails, and hideDetails or dismissDetails reset it to NoDetails.
 * The mapReady flag only stores whatever the view last set. Huawei coordinates are turned into
 * Google LatLng and follow the same loading path.
 */
package pl.com.ralmetra.centauros.inpost.presentation.map

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope

import com.google.android.gms.maps.model.LatLng

import inpostsource.InpostPointsSource

import kotlinx.coroutines.launch

import pl.com.ralmetra.centauros.basic.viewModels.BaseViewModel
import pl.com.ralmetra.centauros.inpost.model.DeliveryPoint

import subscriptions.Subscription

class InpostMapViewModel(val inpostPointsSource: InpostPointsSource) : BaseViewModel() {
    private var disposable: Subscription? = null

    private val mutableState = MutableLiveData<MapState>()
    val state: LiveData<MapState> = mutableState

    /**
     * Starting at NoDetails means an observer that attaches before any selection still gets a
     * value at once.
     */
    private val mutableEvents = MutableLiveData<MapEvent>().apply {
        value = MapEvent.NoDetails
    }
    val events: LiveData<MapEvent> = mutableEvents

    private val mutablePoints = MutableLiveData<List<DeliveryPoint>>()
    val points: LiveData<List<DeliveryPoint>> = mutablePoints

    private var mapReady = false

    fun hideDetails() {
        mutableEvents.value = MapEvent.NoDetails
    }

    fun dismissDetails() {
        mutableEvents.value = MapEvent.NoDetails
    }

    fun isMapReady(): Boolean {
        return mapReady
    }

    fun setMapReady(readiness: Boolean) {
        mapReady = readiness
    }

    /**
     * postValue may be called from any thread and delivers later on the main thread, so observers
     * see these updates after the coroutine has moved on.
     */
    fun loadPoints(latLng: LatLng) {
        viewModelScope.launch {
            try {
                val result = inpostPointsSource.getPoints(latLng)
                // A null result ends in EmptyState and a thrown exception ends in ErrorState, so
                // observers can tell a failed load from an area with no points.
                if (result != null) {
                    // The list goes out both inside DisplayDeliveryPoints and on points, so points
                    // keeps the last non-null list even after a later EmptyState or ErrorState.
                    mutableState.postValue(MapState.DisplayDeliveryPoints(result))
                    mutablePoints.postValue(result)
                } else {
                    mutableState.postValue(MapState.EmptyState)
                }
            } catch (exception: Exception) {
                exception.printStackTrace()
                mutableState.postValue(MapState.ErrorState)
            }
        }
    }

    /**
     * Copies latitude and longitude into a Google LatLng so both map kinds share one loading path.
     */
    fun loadPointsFromHuawei(latLng: com.huawei.hms.maps.model.LatLng) {
        val googleLatLng = LatLng(latLng.latitude, latLng.longitude)
        loadPoints(googleLatLng)
    }

    fun selectDeliveryPoint(deliveryPoint: DeliveryPoint) {
        // Setting value directly needs the main thread, unlike the postValue calls in loadPoints.
        mutableEvents.value = MapEvent.ShowDetails(deliveryPoint)
    }

    override fun onCleared() {
        disposable?.dispose()
    }

    sealed class MapState {
        object IdleState : MapState()
        object LoadingState : MapState()
        object ErrorState : MapState()
        object EmptyState : MapState()
        data class DisplayDeliveryPoints(val points: List<DeliveryPoint>) : MapState()
        data class AlignClosestPoint(val point: DeliveryPoint) : MapState()
    }

    sealed class MapEvent {
        object NoDetails : MapEvent()
        data class ShowDetails(val deliveryPoint: DeliveryPoint) : MapEvent()
    }
}
