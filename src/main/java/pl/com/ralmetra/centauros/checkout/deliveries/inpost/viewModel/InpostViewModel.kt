/*
 * Supplies InPost points to the delivery-map logic inherited from
 * RalmetraBaseDeliveryMapViewModel. It loads points near a location, or by search text, through
 * InpostUseCase and posts them into the base class's LiveData for points, query results and
 * autocomplete. It builds list states from those lists together with the recent points stored in
 * preferences. Loads run in viewModelScope and log failures with Timber, leaving the lists
 * unchanged. Only the two visible loads toggle progressLiveData around the request.
 */
package pl.com.ralmetra.centauros.checkout.deliveries.inpost.viewModel

import androidx.lifecycle.viewModelScope
import com.google.android.gms.maps.model.LatLng
import kotlinx.coroutines.launch
import pl.com.ralmetra.centauros.checkout.deliveries.basic.PointListState
import pl.com.ralmetra.centauros.checkout.deliveries.basic.RalmetraBaseDeliveryMapViewModel
import pl.com.ralmetra.centauros.checkout.deliveries.basic.ShowModeState
import pl.com.ralmetra.centauros.checkout.deliveries.inpost.model.InpostPoint
import pl.com.ralmetra.centauros.checkout.deliveries.inpost.useCase.InpostUseCase
import timber.log.Timber
import javax.inject.Inject

class InpostViewModel @Inject constructor(
    var inpostUseCase: InpostUseCase
) : RalmetraBaseDeliveryMapViewModel<InpostPoint, PointListState<InpostPoint>, ShowModeState<InpostPoint>>() {

    override fun showMap(point: InpostPoint, showOnlyOnMap: Boolean) {
        _uiState.postValue(ShowModeState.ModeMap(point, showOnlyOnMap))
    }

    override fun defaultUiState(): ShowModeState<InpostPoint> =
        ShowModeState.ModeList()

    /**
     * Gathers the recent points, the nearby and query lists (null counts as empty) and whether a
     * current location is known. It passes them to the base overload, which decides which of the
     * four states below to show.
     */
    override fun refreshList() {
        val recently: List<InpostPoint> = preferencesHelper.recentlyInpostPoints
        val hasCurrentLocation: Boolean = currentLocation.value != null
        refreshList(
            recently,
            points.value ?: emptyList(),
            queryPoints.value ?: emptyList(),
            hasCurrentLocation
        )
    }

    override fun createEmptyViewState(): PointListState<InpostPoint> = PointListState.EmptyView()
    override fun createQueryState(list: List<InpostPoint>): PointListState<InpostPoint> = PointListState.Query(list)
    override fun createPointsState(list: List<InpostPoint>): PointListState<InpostPoint> = PointListState.Points(list)
    override fun createRecentlyState(list: List<InpostPoint>): PointListState<InpostPoint> = PointListState.Recently(list)

    /**
     * The finally block clears the progress flag whether the request succeeds or throws. On
     * failure _points keeps its previous value.
     */
    override fun loadPoints(location: LatLng?) {
        viewModelScope.launch {
            try {
                progressLiveData.postValue(true)
                val posts = inpostUseCase.loadPointsAsync(location, currentLocation.value)
                _points.postValue(posts)
            } catch (e: Exception) {
                Timber.w(e)
            } finally {
                progressLiveData.postValue(false)
            }
        }
    }

    /**
     * Keeps the latest autocomplete results whose name text equals pointName. If no autocomplete
     * results have been posted yet, null is posted.
     */
    override fun loadSelectedPoints(pointName: String) {
        _queryPoints.postValue(
            _queryPointsAutoComplete.value?.filter { it.name.toString() == pointName }
        )
    }

    /**
     * Runs the same request as autocomplete, with the same limit of 20, but writes to _queryPoints
     * and shows progress while it runs.
     */
    override fun performLoadPoints(query: String) {
        viewModelScope.launch {
            try {
                progressLiveData.postValue(true)
                val posts = inpostUseCase.loadPointsAsync(query, currentLocation.value, 20)
                _queryPoints.postValue(posts)
            } catch (e: Exception) {
                Timber.w(e)
            } finally {
                progressLiveData.postValue(false)
            }
        }
    }

    /**
     * Unlike performLoadPoints, this leaves progressLiveData untouched and fills only the
     * autocomplete list.
     */
    override fun performLoadAutoComplete(query: String) {
        viewModelScope.launch {
            try {
                val posts = inpostUseCase.loadPointsAsync(query, currentLocation.value, 20)
                _queryPointsAutoComplete.postValue(posts)
            } catch (e: Exception) {
                Timber.w(e)
            }
        }
    }

    override fun loadAvailability(shopNumber: Int) {
        TODO("Not yet implemented")
    }

    /**
     * Overwrites the stored list with this single point, so only the most recent choice is
     * remembered.
     */
    override fun saveShopsRecently(point: InpostPoint) {
        preferencesHelper.recentlyInpostPoints = listOf(point)
    }
}
