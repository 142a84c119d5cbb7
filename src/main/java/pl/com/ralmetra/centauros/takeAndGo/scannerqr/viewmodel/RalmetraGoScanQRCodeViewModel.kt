/*
 * Loads shop details for a scanned QR code and publishes the outcome as LiveData.
 * loadShopInformation posts Loading and then exactly one of Success or Error. Every failure,
 * whether an unsuccessful HTTP response or a thrown exception, ends in Error after being reported
 * to Crashlytics. Observers switch over the three cases of the sealed ScanQrViewState.
 */
package pl.com.ralmetra.centauros.takeAndGo.scannerqr.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.google.firebase.crashlytics.FirebaseCrashlytics
import com.google.gson.Gson
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import pl.com.ralmetra.centauros.basic.utils.Logger as AppLogger
import pl.com.ralmetra.centauros.basic.model.ServerError
import pl.com.ralmetra.centauros.basic.viewModels.BaseViewModel
import pl.com.ralmetra.centauros.basic.webApi.dao.ShopDaoV5
import pl.com.ralmetra.centauros.delivery.model.ShopInformationV5

class RalmetraGoScanQRCodeViewModel(
    val shopDaoV5: ShopDaoV5
) : BaseViewModel() {

    private val mutableState = MutableLiveData<ScanQrViewState>()
    val state: LiveData<ScanQrViewState> = mutableState

    /**
     * Must be called from a coroutine. The network work runs on the IO dispatcher, which is why
     * every state change uses postValue.
     */
    suspend fun loadShopInformation(qrCode: String?) {
        withContext(Dispatchers.IO) {
            try {
                // postValue hands values to the main thread, so if Success or Error is posted
                // before that delivery happens, observers may never see Loading.
                mutableState.postValue(ScanQrViewState.Loading)
                // The QR text must be a decimal integer. For example, "1234" becomes 1234, while
                // "ab12" throws NumberFormatException, which the outer catch turns into Error. A
                // null code is passed on as null.
                val response = shopDaoV5.loadShopByNumberAsync(qrCode?.toInt())
                if (response.isSuccessful) {
                    FirebaseCrashlytics.getInstance().log("Take and go OnScan getInformationShop ScanQrViewState.Success(response.body()?.data")
                    // A successful response with no body still yields Success, carrying null shop
                    // information.
                    mutableState.postValue(ScanQrViewState.Success(response.body()?.data))
                } else {
                    // The inner catch keeps a malformed or unreadable error body from skipping the
                    // Error post below.
                    try {
                        val serverError: ServerError? = Gson().fromJson(
                            response.errorBody()?.string(),
                            ServerError::class.java
                        )
                        FirebaseCrashlytics.getInstance().recordException(
                            TakeAndGoScannerException(
                                serverError.toString()
                            )
                        )
                    } catch (e: Exception) {
                        // Reporting the server error is best effort only
                    }
                    mutableState.postValue(ScanQrViewState.Error)
                }
            } catch (exception: Exception) {
                AppLogger.logException(exception)
                FirebaseCrashlytics.getInstance().recordException(
                    TakeAndGoScannerException(
                        exception.message,
                        exception
                    )
                )
                mutableState.postValue(ScanQrViewState.Error)
            }
        }

    }

    sealed class ScanQrViewState {

        /**
         * Equality and hash depend only on shopInformation, so two Success states holding equal
         * shops compare equal.
         */
        class Success(val shopInformation: ShopInformationV5?) : ScanQrViewState() {

            override fun hashCode(): Int {
                return shopInformation.hashCode()
            }

            override fun equals(other: Any?): Boolean {
                return this === other || (other is Success && shopInformation == other.shopInformation)
            }

            override fun toString(): String {
                return "Success(shop=$shopInformation)"
            }
        }

        object Loading : ScanQrViewState()

        object Error : ScanQrViewState()
    }

    /**
     * Wraps scanner failures so Crashlytics groups them under one type; the second constructor
     * keeps the original cause.
     */
    class TakeAndGoScannerException : Exception {
        constructor(message: String?) : super(message)
        constructor(message: String?, cause: Throwable) : super(message, cause)
    }
}
