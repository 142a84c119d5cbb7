/*
 * Carries screen events and nearest-shop data for the GPS shop navigation flow; fragments fetch it
 * with activityViewModels, so all fragments of one activity share one instance. Each request
 * method sets a value on its private MutableLiveData, and observers react through the matching
 * read-only LiveData. loadNearestShop is the only asynchronous path: it runs the use case in a
 * coroutine and publishes the list with postValue.
 */
package pl.com.ralmetra.centauros.shopNavigation.gps

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import javax.inject.Inject
import kotlinx.coroutines.launch
import pl.com.ralmetra.centauros.basic.helpers.ProvidersAvailabilityHelper
import pl.com.ralmetra.centauros.basic.helpers.localization.LocationHelper
import pl.com.ralmetra.centauros.basic.utils.PreferencesHelper
import pl.com.ralmetra.centauros.basic.viewModels.RalmetraViewModel
import pl.com.ralmetra.centauros.dashboard.domain.shop.ObserveNearestShopUseCase
import pl.com.ralmetra.centauros.delivery.model.ShopInformationV5
import pl.com.ralmetra.centauros.location.domain.DeviceLatLang
import pl.com.ralmetra.centauros.shopNavigation.utils.ShopNavigationHelper
import pl.com.ralmetra.centauros.takeAndGo.basic.model.TakeAndGoMessagesHelper
import timber.log.Timber

class ShopNavigationGpsViewModel @Inject constructor(
    val observeNearestShopUseCase: ObserveNearestShopUseCase,
    val availabilityHelper: ProvidersAvailabilityHelper,
    val locationHelper: LocationHelper,
    val shopNavigationHelper: ShopNavigationHelper,
    val takeAndGoMessagesHelper: TakeAndGoMessagesHelper,
    val preferencesHelper: PreferencesHelper
) : RalmetraViewModel() {

    /**
     * The Unit streams act as signals, but LiveData keeps the last value, so an observer that
     * subscribes later gets the most recent signal again at once.
     */
    private val _openQRScanner = MutableLiveData<Unit>()
    val openQRScanner = _openQRScanner as LiveData<Unit>

    private val _openSearchProduct = MutableLiveData<Unit>()
    val openSearchProduct = _openSearchProduct as LiveData<Unit>

    /**
     * Holds the list returned by the use case and is exposed as nearestShop; it changes only when
     * loadNearestShop succeeds.
     */
    private val _nearestShops = MutableLiveData<List<ShopInformationV5>>()
    val nearestShop = _nearestShops as LiveData<List<ShopInformationV5>>

    private val _setShop = MutableLiveData<ShopInformationV5?>()
    val setShop = _setShop as LiveData<ShopInformationV5?>

    private val _openGPSSettings = MutableLiveData<Unit>()
    val openGPSSettings = _openGPSSettings as LiveData<Unit>

    private val _onScanTimerListener = MutableLiveData<Unit>()
    val onScanTimerListener = _onScanTimerListener as LiveData<Unit>

    private val _stopTimer = MutableLiveData<Unit>()
    val stopTimer = _stopTimer as LiveData<Unit>

    /**
     * Runs in viewModelScope, so the load is cancelled when the ViewModel is cleared. On an
     * exception the error is only logged: the list keeps its previous value, and observers get
     * nothing new.
     */
    fun loadNearestShop(location: DeviceLatLang) {
        viewModelScope.launch {
            try {
                _nearestShops.postValue(observeNearestShopUseCase.invoke(location))

            } catch (e: Exception) {
                Timber.e(e, "Cannot load nearest shop")
                Timber.w(e)
            }
        }
    }

    /**
     * The request methods set value directly, so they must be called on the main thread. Each call
     * delivers to active observers again, even though the value is always Unit.
     */
    fun requestOpenQRScanner() {
        _openQRScanner.value = Unit
    }

    fun requestSearchProduct() {
        _openSearchProduct.value = Unit
    }

    /**
     * Null is passed through unchanged, so observers must handle a missing shop.
     */
    fun requestSetShop(shop: ShopInformationV5?) {
        _setShop.value = shop
    }

    fun requestOpenGPSSettings() {
        _openGPSSettings.value = Unit
    }

    fun requestOnScanTimerListener() {
        _onScanTimerListener.value = Unit
    }

    fun requestStopTimer() {
        _stopTimer.value = Unit
    }
}
