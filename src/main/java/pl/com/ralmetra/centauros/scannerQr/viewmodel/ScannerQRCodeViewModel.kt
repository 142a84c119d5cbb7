/*
 * Looks up a shop by the number read from a QR code and publishes the outcome through scanState:
 * Progress first, then Success with the shop data or Error. getInformationShop launches the
 * request in viewModelScope and routes the response to onSuccesful or onFailed, and both
 * exceptions and unsuccessful responses end in Error. The ScanningView argument only changes
 * reporting: RALMETRA_GO adds Crashlytics logs or recorded exceptions, and the other values do
 * not.
 */
package pl.com.ralmetra.centauros.scannerQr.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope

import com.google.firebase.crashlytics.FirebaseCrashlytics
import com.google.gson.Gson

import javax.inject.Inject

import kotlinx.coroutines.launch

import pl.com.ralmetra.centauros.basic.helpers.ProvidersAvailabilityHelper
import pl.com.ralmetra.centauros.basic.model.BaseServerResponseV5
import pl.com.ralmetra.centauros.basic.model.ServerError
import pl.com.ralmetra.centauros.basic.viewModels.RalmetraViewModel
import pl.com.ralmetra.centauros.basic.webApi.dao.ShopDaoV5
import pl.com.ralmetra.centauros.delivery.model.ShopInformationV5

import retrofit2.Response

import timber.log.Timber

class ScannerQRCodeViewModel @Inject constructor(
    private val shopDaoV5: ShopDaoV5,
    val availabilityHelper: ProvidersAvailabilityHelper
) : RalmetraViewModel() {
    /**
     * postValue lets updates come from any thread, and observers see only the latest value if
     * several are posted before delivery.
     */
    private val _scanState = MutableLiveData<ScanQrViewState>()
    val scanState: LiveData<ScanQrViewState> = _scanState

    suspend fun getInformationShop(shopNumber: String?, view: ScanningView) {
        viewModelScope.launch {
            try {
                _scanState.postValue(ScanQrViewState.Progress)
                // toInt throws NumberFormatException for non-numeric text such as "A12", and the
                // catch below turns that into Error.
                val response = shopDaoV5.loadShopByNumberAsync(shopNumber?.toInt())
                if (response.isSuccessful) {
                    onSuccesful(view, response)
                } else {
                    onFailed(view, response)
                }
            } catch (e: Exception) {
                Timber.w(e)
                // Crashlytics reporting happens only in the RALMETRA_GO flow; other views only log
                // locally.
                if (view == ScanningView.RALMETRA_GO) {
                    FirebaseCrashlytics.getInstance().recordException(
                        ScannerException(
                            e.message,
                            e
                        )
                    )
                }
                _scanState.postValue(ScanQrViewState.Error)
            }
        }
    }




    private fun onSuccesful(
        view: ScanningView,
        response: Response<BaseServerResponseV5<ShopInformationV5>>
    ) {
        if (view == ScanningView.RALMETRA_GO) {
            FirebaseCrashlytics.getInstance().log("Take and go OnScan getInformationShop ScanQrViewState.Success(response.body()?.data")
        }

        // A successful status with no body or null data still yields Success with a null shop, so
        // observers must handle a null shop.
        _scanState.postValue(ScanQrViewState.Success(response.body()?.data))

    }

    private fun onFailed(
        view: ScanningView,
        response: Response<BaseServerResponseV5<ShopInformationV5>>
    ) {
        try {
            if (view == ScanningView.RALMETRA_GO) {
                // The error body is parsed as ServerError JSON only to build the Crashlytics
                // report, and a parse failure is logged and still ends in Error.
                val serverError: ServerError? = Gson().fromJson(
                    response.errorBody()?.string(),
                    ServerError::class.java
                )
                FirebaseCrashlytics.getInstance().recordException(
                    ScannerException(
                        serverError.toString()
                    )
                )
            }
        } catch (e: Exception) {
            Timber.w(e)
            _scanState.postValue(ScanQrViewState.Error)
        }



        // Error is posted on every failed response, whether or not reporting succeeded.
        _scanState.postValue(ScanQrViewState.Error)
    }


    sealed class ScanQrViewState {
        data object Progress : ScanQrViewState()
        data class Success(val shop: ShopInformationV5?) : ScanQrViewState()
        data object Error : ScanQrViewState()
    }

    enum class ScanningView {
        RALMETRA_GO,
        SHOP_NAVIGATION,
        NONE
    }

    /**
     * Wraps failures for Crashlytics, and the two-argument form keeps the original exception as
     * its cause.
     */
    class ScannerException : Exception {
        constructor(message: String?, cause: Throwable) : super(message, cause)
        constructor(message: String?) : super(message)
    }
}
