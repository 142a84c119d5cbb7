/*
 * Loads points from the points DAO and publishes them through read-only LiveData views of private
 * mutable fields. Points near a location and results of a text search land in separate lists with
 * separate request limits, and each request raises progressLiveData while it runs. A point chosen
 * with selectPoint is held until confirmSelectedPoint emits it through pointDetailsEvent, while
 * showMode carries the map state and an optional point to show.
 */
package pl.com.ralmetra.centauros.dhlPoints.viewModel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope

import com.google.android.gms.maps.model.LatLng
import com.huawei.hms.maps.model.LatLng as HuaweiLatLng

import kotlinx.coroutines.launch

import pl.com.ralmetra.centauros.basic.helpers.localization.LocationHelper

import pl.com.ralmetra.centauros.basic.viewModels.BaseViewModel
import pl.com.ralmetra.centauros.basic.viewModels.Event
import pl.com.ralmetra.centauros.basic.webApi.dao.DhlPointsDao
import pl.com.ralmetra.centauros.dhlPoints.model.DhlPoint
import pl.com.ralmetra.centauros.dhlPoints.model.ShowModeState

class DhlPointsViewModel(
    val dhlPointsDao: DhlPointsDao,
    val locationHelper: LocationHelper
): BaseViewModel() {

    private val mutablePoints = MutableLiveData<List<DhlPoint>>()
    private val mutableSearchPoints = MutableLiveData<List<DhlPoint>>()
    /**
     * The screen starts in map mode with no point given.
     */
    private val mutableShowMode = MutableLiveData<ShowModeState>(ShowModeState.ModeMap())
    private val mutableSelectedPoint = MutableLiveData<DhlPoint>()

    val showMode: LiveData<ShowModeState> get() = mutableShowMode
    val points: LiveData<List<DhlPoint>> get() = mutablePoints
    val searchPoints: LiveData<List<DhlPoint>> get() = mutableSearchPoints
    val pointDetailsEvent = Event<DhlPoint>()
    val selectedPoint: LiveData<DhlPoint> get() = mutableSelectedPoint

    /**
     * A null location sends null latitude and longitude to the DAO. An unsuccessful response or a
     * missing body, data or points list leaves the previous points unchanged, and exceptions are
     * only printed.
     */
    fun loadPoints(location: LatLng?) {
        viewModelScope.launch {
            try {
                progressLiveData.postValue(true)
                val response = dhlPointsDao.fetchPoints(
                    latitude = location?.latitude,
                    longitude = location?.longitude,
                    limit = 500
                )
                if (response.isSuccessful) {
                    response.body()?.data?.points?.let { points ->
                        mutablePoints.postValue(points)
                    }
                }
            } catch (ex: Exception) {
                ex.printStackTrace()
            } finally {
                // Runs on success, failure and exception alike, so the progress indicator is
                // always cleared after it was raised.
                progressLiveData.postValue(false)
            }
        }
    }

    /**
     * Converts Huawei map coordinates to the Google type so both map SDKs share one loading path.
     */
    fun loadPointsNear(location: HuaweiLatLng) {
        val latLng = LatLng(location.latitude, location.longitude)
        loadPoints(latLng)
    }

    /**
     * Results go to searchPoints rather than points, so a search does not replace the nearby list.
     */
    fun searchPoints(query: String) {
        viewModelScope.launch {
            try {
                progressLiveData.postValue(true)
                val response = dhlPointsDao.fetchPoints(
                    query = query,
                    limit = 100
                )
                if (response.isSuccessful) {
                    response.body()?.data?.points?.let { points ->
                        mutableSearchPoints.postValue(points)
                    }
                }
            } catch (ex: Exception) {
                ex.printStackTrace()
            } finally {
                progressLiveData.postValue(false)
            }
        }
    }

    fun confirmSelectedPoint() {
        // Emits whatever the selected point holds at the moment of the call, which is null if no
        // point has been selected yet.
        pointDetailsEvent.postValue(mutableSelectedPoint.value)
    }

    fun selectPoint(point: DhlPoint) {
        mutableSelectedPoint.postValue(point)
    }

    fun showPointDetails(point: DhlPoint?) {
        // Uses a direct set rather than a post, so this must be called on the main thread.
        mutableShowMode.value = ShowModeState.ModeMap(point)
    }

}
