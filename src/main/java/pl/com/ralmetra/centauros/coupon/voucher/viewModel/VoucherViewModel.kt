/*
 * Drives a voucher screen by loading voucher data through the details use case, activating a
 * voucher, saving the newsletter choice and looking up a voucher index, with results published
 * through LiveData. Each action raises the inherited progress flag first and clears it when the
 * result arrives or an exception is caught. Activation reads the newsletter flag from the last
 * posted voucher data. If no data has been loaded yet, activation always goes through the
 * regulation step.
 */
package pl.com.ralmetra.centauros.coupon.voucher.viewModel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import pl.com.ralmetra.centauros.voucher.useCases.VoucherDetailsUseCase
import pl.com.ralmetra.centauros.voucher.useCases.VoucherRegulationUseCase
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import pl.com.ralmetra.centauros.basic.helpers.DeliveryHelper
import pl.com.ralmetra.centauros.basic.viewModels.BaseViewModel
import pl.com.ralmetra.centauros.basic.webApi.dao.CouponsDao
import pl.com.ralmetra.centauros.coupon.voucher.model.VoucherUseCaseData
import pl.com.ralmetra.centauros.dashboard.domain.model.VoucherDetails

class VoucherViewModel(private val couponsDao: CouponsDao,
                       private val deliveryHelper: DeliveryHelper,
                       val voucherDetailsUseCase: VoucherDetailsUseCase,
                       val voucherRegulationUseCase: VoucherRegulationUseCase)
    : BaseViewModel() {

    //region Fields

    private var selectedId = 0
    private var selectedDetails : VoucherDetails? = null

    //endregion

    //region Edge

    private val _voucherUseCase = MutableLiveData<VoucherUseCaseData?>()
    /**
     * Exposes the mutable holder as read-only LiveData, so only this class posts voucher data.
     */
    val voucherUseCase get() = _voucherUseCase as LiveData<VoucherUseCaseData?>

    private val _voucherIndex = MutableLiveData<Int?>()
    val voucherIndex get() = _voucherIndex as LiveData<Int?>

    private val _activationState = MutableLiveData<ActivationState>()
    val activationState get() = _activationState as LiveData<ActivationState>

    //endregion

    //region Public

    fun activateVoucher(voucherId: String) {
        try {
            progressLiveData.postValue(true)
            // The inner catch handles failures inside the coroutine, while the outer catch only
            // covers posting progress or launching it.
            viewModelScope.launch {
                try {

                // Regulations are accepted only when the newsletter is not accepted yet
                var isActivated = voucherUseCase.value?.isNewsletterAccepted ?: false

                // With no voucher data loaded, the elvis default of false sends the flow through
                // acceptRegulation, and its Boolean result decides whether activation goes ahead.
                if (!isActivated) {
                    isActivated = voucherRegulationUseCase.acceptRegulation()
                }

                if (isActivated) {
                    // Suspends the coroutine for 1500 ms before activation without blocking the
                    // main thread.
                    delay(1500)
                    voucherDetailsUseCase.activateVoucher(voucherId) { voucher ->
                        val voucherState = voucher?.voucherState ?: ""
                        // A null voucher or missing state becomes an empty id. Only a state
                        // resolving to Opened counts as success, and every other result posts an
                        // Error.
                        if (VoucherDetails.VoucherState.getById(voucherState) == VoucherDetails.VoucherState.Opened) {
                            _activationState.postValue(ActivationState.Success)
                        } else {
                            _activationState.postValue(ActivationState.Error("Nie udało się aktywować vouchera"))
                        }
                        // Progress is cleared inside the callback, so it stays visible until the
                        // use case reports back.
                        progressLiveData.postValue(false)
                    }
                } else {
                    progressLiveData.postValue(false)
                    _activationState.postValue(ActivationState.Error("Nie udało się aktywować vouchera"))
                }
                } catch (e: Exception) {
                    e.printStackTrace()
                    progressLiveData.postValue(false)
                    _activationState.postValue(ActivationState.Error("Nie udało się aktywować vouchera"))
                }
            }
        } catch (e: Exception) {
            e.printStackTrace()
            progressLiveData.postValue(false)
            _activationState.postValue(ActivationState.Error("Nie udało się aktywować vouchera"))
        }
    }

    fun resetDetails() {
        try {
            voucherDetailsUseCase.reset()
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    fun loadVoucher(id: Int = 0, details : VoucherDetails? = null) {
        try {

            selectedId = id
            selectedDetails = details

            // Uses setValue rather than postValue, so this must run on the main thread or LiveData
            // throws.
            progressLiveData.value = true

            // Whatever the use case hands back replaces any earlier voucher data and ends the
            // progress state.
            voucherDetailsUseCase.loadVoucher(id, deliveryHelper.getDelivery()) { voucherData ->
                _voucherUseCase.postValue(voucherData)
                progressLiveData.postValue(false)
            }
        } catch (e: Exception) {
            e.printStackTrace()
            _voucherUseCase.postValue(null)
            progressLiveData.postValue(false)
            // Load failures also reach activation observers, as an Error carrying the default
            // empty message.
            _activationState.postValue(ActivationState.Error())
        }
    }

    fun registerNewsletter(isChecked: Boolean, voucherDetails: VoucherDetails?) {
        try {
            progressLiveData.postValue(true)
            viewModelScope.launch {
                // With null details nothing is registered, yet progress is still cleared.
                if (voucherDetails != null) {
                    voucherDetailsUseCase.registerNewsletter(isChecked, voucherDetails)
                }
                progressLiveData.postValue(false)
            }
        } catch (e: Exception) {
            e.printStackTrace()
            progressLiveData.postValue(false)
        }
    }

    fun fetchVoucherIndex(couponId: String) {
        try {

            // Sets no progress flag. The index goes to observers through postValue, and failures
            // are only printed.
            voucherDetailsUseCase.fetchVoucherIndex(couponId) { index ->
                _voucherIndex.postValue(index)
            }

        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    //endregion

    //region Inner classes

    sealed class ActivationState {

        /**
         * The message defaults to an empty string, which the loadVoucher failure path relies on.
         */
        data class Error(val message : String = "") : ActivationState()

        object Success : ActivationState()
    }

    //endregion
}
