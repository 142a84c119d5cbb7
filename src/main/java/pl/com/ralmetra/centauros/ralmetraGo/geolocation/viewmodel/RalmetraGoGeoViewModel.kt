/*
 * Each public call launches a coroutine in viewModelScope that calls a use case or a DAO and
 * writes the outcome to LiveData the screen observes. Nearest shops go to listNearestShops, with
 * progress in productOperation, and agreement reads and changes go to liveDataAgreementState. The
 * chosen shop is reported without exposing any reply. Blocking Retrofit execute calls run on
 * Dispatchers.IO, and the LiveData values are set back on the main thread.
 */
package pl.com.ralmetra.centauros.ralmetraGo.geolocation.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import pl.com.ralmetra.centauros.basic.analytics.AnalyticsHelper
import pl.com.ralmetra.centauros.basic.helpers.LoginHelper
import pl.com.ralmetra.centauros.basic.helpers.localization.LocationHelper
import pl.com.ralmetra.centauros.basic.utils.PreferencesHelper
import pl.com.ralmetra.centauros.basic.viewModels.RalmetraViewModel
import pl.com.ralmetra.centauros.basic.webApi.dao.ListPlusDao
import pl.com.ralmetra.centauros.basic.webApi.dao.TakeAndGoDao
import pl.com.ralmetra.centauros.dashboard.domain.shop.ObserveNearestShopUseCase
import pl.com.ralmetra.centauros.delivery.model.ShopInformationV5
import pl.com.ralmetra.centauros.location.domain.DeviceLatLang
import pl.com.ralmetra.centauros.productV2.model.OperationState
import pl.com.ralmetra.centauros.productV2.model.ProductOperation
import pl.com.ralmetra.centauros.ralmetraGo.interfaces.RalmetraGoHelperInterface
import pl.com.ralmetra.centauros.ralmetraGo.model.RalmetraGoLocationRequestBody
import timber.log.Timber

/**
 * The shop-finding step of Ralmetra Go: finds the shops nearest to the device, reports the shop
 * the user shops in, and reads and changes the user's scan-and-go agreement.
 */
class RalmetraGoGeoViewModel @Inject internal constructor(
    val takeAndGoDao: TakeAndGoDao,
    val listPlusDao: ListPlusDao,
    val loginHelper: LoginHelper,
    private val observeNearestShopUseCase: ObserveNearestShopUseCase,
    val localizationHelper: LocationHelper,
    val preferencesHelper: PreferencesHelper,
    val ralmetraGoHelper: RalmetraGoHelperInterface,
    val analyticsHelper: AnalyticsHelper
) : RalmetraViewModel() {

    sealed class AgreementState {
        object Loading : AgreementState()
        object Error : AgreementState()
        /**
         * In getStatusAgreement, isAccepted is null when the server answered with success but
         * without a body or data.
         */
        class Success(val isAccepted: Boolean?) : AgreementState()
    }

    private val _listNearestShops = MutableLiveData<List<ShopInformationV5>>()
    val listNearestShops: LiveData<List<ShopInformationV5>> = _listNearestShops

    private val _productOperation = MutableLiveData<ProductOperation>()
    val productOperation: LiveData<ProductOperation> = _productOperation

    private val _liveDataAgreementState = MutableLiveData<AgreementState>()
    val liveDataAgreementState: LiveData<AgreementState> = _liveDataAgreementState

    fun loadNearestShop(location: DeviceLatLang) {
        viewModelScope.launch {
            // Set before the call so the screen can show progress; observers then see WORKING
            // followed by SUCCESS or FAILED.
            _productOperation.value = ProductOperation(OperationState.WORKING)
            try {
                // The list is set before SUCCESS, so observers reacting to SUCCESS already see it;
                // on failure the previous list stays.
                _listNearestShops.value = observeNearestShopUseCase(location)
                _productOperation.value = ProductOperation(OperationState.SUCCESS)
            } catch (e: Exception) {
                Timber.w(e)
                // An exception without a message gives an empty string here.
                _productOperation.value = ProductOperation(OperationState.FAILED, e.message ?: "")
            }
        }
    }

    fun sendShopLocation(shopNumber: Int) {
        viewModelScope.launch {
            try {
                withContext(Dispatchers.IO) {
                    // The card number is read at send time; the response is neither checked nor
                    // exposed, and failures are only logged.
                    listPlusDao.sendRalmetraGoLocation(RalmetraGoLocationRequestBody(shopNumber, loginHelper.cardNumber)).execute()
                }
            } catch (e: Exception) {
                Timber.w(e)
            }
        }
    }

    fun getStatusAgreement() {
        viewModelScope.launch {
            _liveDataAgreementState.value = AgreementState.Loading
            // Loading and the final state are posted in turn, so an observer sees Loading first
            // and then Success or Error.
            _liveDataAgreementState.value = try {
                val response = takeAndGoDao.getStatusTGAgreementAsync()
                // A non-2xx response maps to Error, and a 2xx one maps to Success even when it
                // carries no isAccepted value.
                if (response.isSuccessful) AgreementState.Success(response.body()?.data?.isAccepted)
                else AgreementState.Error
            } catch (e: Exception) {
                Timber.w(e)
                AgreementState.Error
            }
        }
    }

    fun putStatusAgreement() = changeAgreement(accepted = true)

    fun deleteStatusAgreement() = changeAgreement(accepted = false)

    private fun changeAgreement(accepted: Boolean) {
        viewModelScope.launch {
            // Unlike getStatusAgreement, no Loading is posted, so the old state stays until the
            // call finishes.
            _liveDataAgreementState.value = try {
                val response = withContext(Dispatchers.IO) {
                    if (accepted) takeAndGoDao.putTGAgreement().execute() else takeAndGoDao.deleteAgreement().execute()
                }
                // Success carries the requested value rather than one read back: for example,
                // deleteStatusAgreement answered with 204 gives Success(false).
                if (response.isSuccessful) AgreementState.Success(accepted) else AgreementState.Error
            } catch (e: Exception) {
                Timber.w(e)
                AgreementState.Error
            }
        }
    }
}
