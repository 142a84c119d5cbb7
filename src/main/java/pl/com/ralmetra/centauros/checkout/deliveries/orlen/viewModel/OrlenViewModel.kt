/*
 * Provides Orlen pickup points to the base delivery map screen. It fetches them through
 * OrlenPointsDao in viewModelScope coroutines and posts the results into LiveData held by the base
 * class. loadPoints searches around a location and fills _points. performLoadPoints runs a text
 * query into _queryPoints. performLoadAutoComplete runs the same query into
 * _queryPointsAutoComplete and does not touch the progress flag. loadSelectedPoints narrows the
 * autocomplete results by name, so it only finds something after an autocomplete fetch has landed.
 * refreshList and the create*State factories let the base class build list states from recent,
 * nearby and queried points.
 */
package pl.com.ralmetra.centauros.checkout.deliveries.orlen.viewModel

import androidx.lifecycle.viewModelScope
import com.google.android.gms.maps.model.LatLng
import javax.inject.Inject
import kotlinx.coroutines.launch
import pl.com.ralmetra.centauros.basic.webApi.dao.OrlenPointsDao
import pl.com.ralmetra.centauros.checkout.deliveries.basic.PointListState
import pl.com.ralmetra.centauros.checkout.deliveries.basic.RalmetraBaseDeliveryMapViewModel
import pl.com.ralmetra.centauros.checkout.deliveries.basic.ShowModeState
import pl.com.ralmetra.centauros.checkout.deliveries.orlen.model.OrlenPoint
import pl.com.ralmetra.centauros.checkout.deliveries.orlen.model.OrlenPointsResponse
import timber.log.Timber

class OrlenViewModel @Inject constructor(val orlenPointsDao: OrlenPointsDao) :
    RalmetraBaseDeliveryMapViewModel<OrlenPoint, PointListState<OrlenPoint>, ShowModeState<OrlenPoint>>() {
    override fun saveShopsRecently(point: OrlenPoint) {
        // Replaces the stored list with this single point, so only the latest chosen point is
        // remembered.
        preferencesHelper.recentlyOrlenPoints = listOf(point)
    }

    override fun showMap(point: OrlenPoint, showOnlyOnMap: Boolean) {
        // postValue allows calls from any thread, and the update reaches observers on the main
        // thread.
        _uiState.postValue(ShowModeState.ModeMap(point, showOnlyOnMap))
    }

    override fun defaultUiState(): ShowModeState<OrlenPoint> = ShowModeState.ModeList()

    /**
     * Missing LiveData values become empty lists. Whether a device location is known is passed on
     * as a plain boolean.
     */
    override fun refreshList() {
        refreshList(
            preferencesHelper.recentlyOrlenPoints,
            points.value ?: emptyList(),
            queryPoints.value ?: emptyList(),
            currentLocation.value != null
        )
    }

    override fun createEmptyViewState(): PointListState<OrlenPoint> = PointListState.EmptyView()

    override fun createQueryState(list: List<OrlenPoint>): PointListState<OrlenPoint> =
        PointListState.Query(list)

    override fun createPointsState(list: List<OrlenPoint>): PointListState<OrlenPoint> =
        PointListState.Points(list)

    override fun createRecentlyState(list: List<OrlenPoint>): PointListState<OrlenPoint> =
        PointListState.Recently(list)

    override fun loadPoints(location: LatLng?) {
        viewModelScope.launch {
            try {
                progressLiveData.postValue(true)
                // When location is null, its coordinate arguments are null too. The current device
                // location is sent alongside when known.
                val response = orlenPointsDao.getPoints(
                    null,
                    null,
                    location?.latitude,
                    location?.longitude,
                    currentLocation.value?.longitude,
                    currentLocation.value?.latitude
                )
                if (response.isSuccessful) {
                    // The cast to a nullable OrlenPointsResponse throws if data has another type,
                    // and the catch below logs it. A failed response or null points leaves _points
                    // unchanged.
                    val points = (response.body()?.data as OrlenPointsResponse?)?.points
                    if (points != null) {
                        _points.postValue(points)
                    }
                }

            } catch (e: Exception) {
                Timber.w(e)
            }finally {
                // Runs after success, failure or an exception, so the progress indicator is always
                // cleared.
                progressLiveData.postValue(false)
            }
        }
    }

    override fun loadSelectedPoints(pointName: String) {
        // Keeps only suggestions whose name equals pointName exactly. If no autocomplete results
        // exist yet, null is posted.
        _queryPoints.postValue(_queryPointsAutoComplete.value?.filter { it.name == pointName })
    }

    override fun performLoadPoints(query: String) {
        viewModelScope.launch {
            try {
                progressLiveData.postValue(true)
                // The query replaces the location arguments, and 20 is passed as the last
                // argument.
                val response = orlenPointsDao.getPoints(
                    query,
                    null,
                    null,
                    null,
                    currentLocation.value?.longitude,
                    currentLocation.value?.latitude,
                    20
                )
                if (response.isSuccessful) {
                    val points = (response.body()?.data as OrlenPointsResponse?)?.points
                    if (points != null) {
                        _queryPoints.postValue(points)
                    }
                }

            } catch (e: Exception) {
                Timber.w(e)
            }finally {
                progressLiveData.postValue(false)
            }
        }
    }


    /**
     * Shares its request with performLoadPoints but writes to the autocomplete LiveData and never
     * posts to progressLiveData.
     */
    override fun performLoadAutoComplete(query: String) {
        viewModelScope.launch {
            try {
                val response = orlenPointsDao.getPoints(
                    query,
                    null,
                    null,
                    null,
                    currentLocation.value?.longitude,
                    currentLocation.value?.latitude,
                    20)

                if (response.isSuccessful) {
                    val points = (response.body()?.data as OrlenPointsResponse?)?.points
                    if (points != null) {
                        _queryPointsAutoComplete.postValue(points)
                    }
                }

            } catch (e: Exception) {
                Timber.w(e)
            }
        }
    }

    override fun loadAvailability(shopNumber: Int) {
        TODO("Not yet implemented")
    }


}
