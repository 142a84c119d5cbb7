/*
 * Backs a shop-picking screen: it loads shops into observable lists, tracks whether they are shown
 * as a list or a map, and hands the chosen shop back as a one-time event. A location-based load
 * fills points, while a text search fills the separate queryPoints. A shop goes through
 * setSelectedShop first, and setReturnShop then emits whatever selectedShop holds. getDistance
 * measures from currentLocation, which callers must set beforehand.
 */
package pl.com.ralmetra.centauros.ralmetraRun.selectShop

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.google.android.gms.maps.model.LatLng
import com.google.maps.android.SphericalUtil
import javax.inject.Inject
import kotlinx.coroutines.launch
import pl.com.ralmetra.centauros.basic.helpers.LoginHelper
import pl.com.ralmetra.centauros.basic.helpers.ProvidersAvailabilityHelper
import pl.com.ralmetra.centauros.basic.helpers.localization.LocationHelper
import pl.com.ralmetra.centauros.basic.viewModels.RalmetraViewModel
import pl.com.ralmetra.centauros.basic.viewModels.SingleLiveEvent
import pl.com.ralmetra.centauros.delivery.domain.LoadShopsUseCase
import pl.com.ralmetra.centauros.delivery.model.ShopInformationV5
import pl.com.ralmetra.centauros.productAvailability.model.ShopLocation
import pl.com.ralmetra.centauros.ralmetraRun.selectShop.model.ShowModeState
import timber.log.Timber

class SelectShopViewModel @Inject constructor(
    val locationHelper: LocationHelper,
    val loadShopsUseCase: LoadShopsUseCase,
    val availabilityHelper: ProvidersAvailabilityHelper,
    val loginHelper: LoginHelper
) : RalmetraViewModel() {
    /**
     * Starts in list mode, so observers get ModeList before any showMap or showList call.
     */
    private val _modeState = MutableLiveData<ShowModeState>(ShowModeState.ModeList)
    val modeState: LiveData<ShowModeState> = _modeState

    private val _points = MutableLiveData<List<ShopInformationV5>>()
    val points: LiveData<List<ShopInformationV5>> = _points

    private val _queryPoints = MutableLiveData<List<ShopInformationV5>>()
    val queryPoints: LiveData<List<ShopInformationV5>> = _queryPoints

    private val _selectedShop = MutableLiveData<ShopInformationV5>()
    val selectedShop: LiveData<ShopInformationV5> = _selectedShop

    val returnShop = SingleLiveEvent<ShopInformationV5>()

    val currentLocation = MutableLiveData<LatLng>()

    /**
     * A null shop still switches to map mode, just without a particular shop attached.
     */
    fun showMap(shop: ShopInformationV5? = null) {
        this._modeState.postValue(ShowModeState.ModeMap(shop))
    }

    fun showList() {
        this._modeState.postValue(ShowModeState.ModeList)
    }

    fun setSelectedShop(shop: ShopInformationV5) {
        this._selectedShop.postValue(shop)
    }

    /**
     * Reads the value as last applied on the main thread, so a shop just passed to postValue in
     * setSelectedShop may not be visible here yet.
     */
    fun setReturnShop() {
        this.returnShop.postValue(_selectedShop.value)
    }

    fun loadPoints(location: LatLng? = null) {
        viewModelScope.launch {
            try {
                progressLiveData.postValue(true)
                val shops = loadShopsUseCase.getShopsOld(location)
                // A null result leaves the previous list in place instead of clearing it.
                if (shops != null) {
                    _points.postValue(shops)
                }
            } catch (exception: Exception) {
                Timber.w(exception)
            } finally {
                progressLiveData.postValue(false)
            }
        }
    }

    fun loadPoints(query: String) {
        // A blank query fetches nothing and re-emits the current points so observers fall back to
        // the full list.
        if (query.isBlank()) {
            _points.postValue(points.value)
        } else {
            viewModelScope.launch {
                try {
                    progressLiveData.postValue(true)
                    val shops = loadShopsUseCase.getShopsOld(null, 100, query)
                    if (shops != null) {
                        _queryPoints.postValue(shops)
                    }
                } catch (exception: Exception) {
                    Timber.w(exception)
                } finally {
                    progressLiveData.postValue(false)
                }
            }
        }
    }

    /**
     * Returns kilometres, e.g. 2500 m becomes 2.5; a null location or unset currentLocation yields
     * 0.0, and a missing coordinate counts as 0.0.
     */
    fun getDistance(location: ShopLocation?): Double {
        if (location == null) return 0.0
        return (SphericalUtil.computeDistanceBetween(
            LatLng(
                location.latitude ?: 0.0,
                location.longitude ?: 0.0
            ), currentLocation.value ?: return 0.0
        ) / 1000)
    }
}
