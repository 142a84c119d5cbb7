/*
 * Backs a delivery-point picker that fetches points from DhlPointsDao and feeds the base map view
 * model's LiveData streams, which drive list and map display. Nearby, query and autocomplete
 * requests all send the current location and the optional package box ids, and each posts into a
 * different stream. Progress is raised and cleared around the nearby and query loads, and request
 * failures are only logged. Recently used points come from preferencesHelper and get their
 * box-size support flag recomputed against packageBoxIds before each list refresh.
 */
package pl.com.ralmetra.centauros.checkout.deliveries.dhlPoints.viewModel

import androidx.lifecycle.viewModelScope
import com.google.android.gms.maps.model.LatLng
import javax.inject.Inject
import kotlinx.coroutines.launch
import pl.com.ralmetra.centauros.basic.webApi.dao.DhlPointsDao
import pl.com.ralmetra.centauros.checkout.deliveries.basic.PointListState
import pl.com.ralmetra.centauros.checkout.deliveries.basic.RalmetraBaseDeliveryMapViewModel
import pl.com.ralmetra.centauros.checkout.deliveries.basic.ShowModeState
import pl.com.ralmetra.centauros.checkout.deliveries.dhlPoints.model.DhlPoint
import pl.com.ralmetra.centauros.checkout.deliveries.dhlPoints.model.DhlPointsResponse
import timber.log.Timber

class DhlPointsViewModel @Inject constructor(
    val dhlPointsDao: DhlPointsDao
) : RalmetraBaseDeliveryMapViewModel<DhlPoint, PointListState<DhlPoint>, ShowModeState<DhlPoint>>() {

    /**
     * Sent with every request as a comma-joined string, so [1, 2] becomes "1,2" and null sends no
     * value. Also used by getRecently to flag box-size support, so set it before loading or
     * refreshing.
     */
    var packageBoxIds: List<Int>? = null

    override fun showMap(point: DhlPoint, showOnlyOnMap: Boolean) {
        _uiState.postValue(ShowModeState.ModeMap(point, showOnlyOnMap))
    }

    override fun defaultUiState(): ShowModeState<DhlPoint> {
        return ShowModeState.ModeList()
    }

    /**
     * Uses the current snapshots of each stream, with empty lists for missing values; hasLocation
     * is true only once a current location exists.
     */
    override fun refreshList() {
        refreshList(
            recently = getRecently(),
            points = points.value ?: emptyList(),
            queryPoints = queryPoints.value ?: emptyList(),
            hasLocation = currentLocation.value != null
        )
    }

    override fun createEmptyViewState(): PointListState<DhlPoint> {
        return PointListState.EmptyView()
    }

    override fun createQueryState(list: List<DhlPoint>): PointListState<DhlPoint> {
        return PointListState.Query(list)
    }

    override fun createPointsState(list: List<DhlPoint>): PointListState<DhlPoint> {
        return PointListState.Points(list)
    }

    override fun createRecentlyState(list: List<DhlPoint>): PointListState<DhlPoint> {
        return PointListState.Recently(list)
    }

    /**
     * The current location goes in longitude/latitude and the passed location in
     * longitude2/latitude2, and either pair may be null. _points changes only on a successful
     * response with a non-null list, so a failed call keeps the previous points.
     */
    override fun loadPoints(location: LatLng?) {
        viewModelScope.launch {
            try {
                progressLiveData.postValue(true)

                val packageBoxIdsText = packageBoxIds?.joinToString(",")
                val pointsResponse = dhlPointsDao.getPoints(
                    longitude = currentLocation.value?.longitude,
                    latitude = currentLocation.value?.latitude,
                    longitude2 = location?.longitude,
                    latitude2 = location?.latitude,
                    packageBoxIds = packageBoxIdsText)

                if (pointsResponse.isSuccessful) {
                    val pointsData = pointsResponse.body()?.data as DhlPointsResponse?
                    pointsData?.points?.let {
                        _points.postValue(it)
                    }
                }

            } catch (e: Exception) {
                Timber.w(e)
            } finally {
                // Runs on success, on a caught exception and on an unsuccessful response alike, so
                // the progress indicator is always cleared.
                progressLiveData.postValue(false)
            }

        }
    }

    override fun loadSelectedPoints(pointName: String) {
        // Matches by comparing each id's string form to pointName, so "123" selects the point
        // whose id is 123. Without autocomplete results this posts null.
        _queryPoints.postValue(_queryPointsAutoComplete.value?.filter { it.id.toString() ==  pointName })
    }

    /**
     * Makes the same request as performLoadAutoComplete, capped at 20 results, but writes to
     * _queryPoints and shows progress.
     */
    override fun performLoadPoints(query: String) {
        viewModelScope.launch {
            try {
                progressLiveData.postValue(true)

                val packageBoxIdsText = packageBoxIds?.joinToString(",")
                val pointsResponse = dhlPointsDao.getPoints(
                    name = query,
                    longitude = currentLocation.value?.longitude,
                    latitude = currentLocation.value?.latitude,
                    resultSize = 20,
                    packageBoxIds = packageBoxIdsText)

                if (pointsResponse.isSuccessful) {
                    val pointsData = pointsResponse.body()?.data as DhlPointsResponse?

                    pointsData?.points?.let {
                        _queryPoints.postValue(it)
                    }
                }

            } catch (e: Exception) {
                Timber.w(e)
            } finally {
                progressLiveData.postValue(false)
            }

        }
    }

    /**
     * Runs without progress updates and writes only to _queryPointsAutoComplete, the list that
     * loadSelectedPoints filters.
     */
    override fun performLoadAutoComplete(query: String) {
        viewModelScope.launch {
            try {

                val packageBoxIdsText = packageBoxIds?.joinToString(",")
                val pointsResponse = dhlPointsDao.getPoints(
                    name = query,
                    longitude = currentLocation.value?.longitude,
                    latitude = currentLocation.value?.latitude,
                    resultSize = 20,
                    packageBoxIds = packageBoxIdsText)

                if (pointsResponse.isSuccessful) {
                    val pointsData = pointsResponse.body()?.data as DhlPointsResponse?

                    pointsData?.points?.let {
                        _queryPointsAutoComplete.postValue(it)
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

    override fun saveShopsRecently(point: DhlPoint) {
        // Overwrites the stored list with just this point, so only the latest choice is kept.
        preferencesHelper.recentlyDhlPoints = listOf(point)
    }

    private fun getRecently(): List<DhlPoint> {
        // A point is flagged only if its supportedBoxIds holds every package box id, so supported
        // [1,2,3] with package [2,3] gives true and package [4] gives false. Null supportedBoxIds
        // always gives false, while null packageBoxIds counts as an empty list and gives true
        // whenever supportedBoxIds exists.
        return preferencesHelper.recentlyDhlPoints.map { it.copy(
            isPointSupportBoxSize = it.supportedBoxIds?.containsAll(packageBoxIds ?: emptyList()) ?: false
        ) }
    }
}
