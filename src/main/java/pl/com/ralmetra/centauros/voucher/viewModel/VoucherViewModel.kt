/*
 * Backs a voucher screen by exposing voucher data, a refreshed voucher number and an activation
 * outcome as LiveData, each written only through its private mutable counterpart. Loading, number
 * refresh and activation are handed to VoucherDetailsUseCase through callbacks that post their
 * results. Activation first checks consent through VoucherRegulationUseCase. The inherited
 * progressLiveData is set true before each request and false in a finally block.
 * registerNewsletter reads the details that getVoucherDetails posted, so it has nothing to send
 * until a load has succeeded.
 */
package pl.com.ralmetra.centauros.voucher.viewModel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import javax.inject.Inject
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import pl.com.ralmetra.centauros.basic.helpers.DeliveryHelper
import pl.com.ralmetra.centauros.basic.viewModels.RalmetraViewModel
import pl.com.ralmetra.centauros.basic.webApi.dao.CouponsDao
import pl.com.ralmetra.centauros.dashboard.domain.model.VoucherDetails
import pl.com.ralmetra.centauros.voucher.model.VoucherUseCaseData
import pl.com.ralmetra.centauros.voucher.useCases.VoucherDetailsUseCase
import pl.com.ralmetra.centauros.voucher.useCases.VoucherRegulationUseCase
import timber.log.Timber

class VoucherViewModel @Inject constructor(
        val couponsDao: CouponsDao,
        val deliveryHelper: DeliveryHelper,
        private val voucherDetailsUseCase: VoucherDetailsUseCase,
        private val voucherRegulationUseCase: VoucherRegulationUseCase
) : RalmetraViewModel() {

    private val mutableVoucherData = MutableLiveData<VoucherUseCaseData>()
    /**
     * Set by getVoucherDetails to the last requested id and 0 before any load.
     */
    private var couponId: Int = 0
    val voucherDataLiveData: LiveData<VoucherUseCaseData> = mutableVoucherData

    private val mutableVoucherNumber = MutableLiveData<Int>()
    val voucherNumberLiveData: LiveData<Int> = mutableVoucherNumber

    private val mutableViewState = MutableLiveData<ViewState>()
    val viewStateLiveData: LiveData<ViewState> = mutableViewState

    /**
     * Activated comes only from a successful activation, while Error comes from a failed load or a
     * failed activation.
     */
    sealed class ViewState {
        data object Activated : ViewState()
        data object Error : ViewState()
    }

    fun getVoucherDetails(couponId: Int) {
        try {
            progressLiveData.postValue(true)
            this@VoucherViewModel.couponId = couponId
            voucherDetailsUseCase(couponId) {
                mutableVoucherData.postValue(it)
            }
        } catch (e: Exception) {
            Timber.w(e)
            // On failure the data is set to null before Error is posted, so observers no longer
            // hold the earlier voucher.
            mutableVoucherData.postValue(null)
            mutableViewState.postValue(ViewState.Error)
        } finally {
            progressLiveData.postValue(false)
        }
    }

    fun startRefreshVoucherNumber(voucherId: String) {
        try {
            voucherDetailsUseCase.invokeVoucherNumberRefresh(voucherId) {
                // The refreshed number arrives as text and is parsed to Int before it is posted.
                val voucherNumber = it.toInt()
                mutableVoucherNumber.postValue(voucherNumber)
            }
        } catch (e: Exception) {
            Timber.w(e)
        }
    }

    fun cancelRefreshVoucherNumber() {
        try {
            voucherDetailsUseCase.cancelVoucherNumberRefresh()
        } catch (e: Exception) {
            Timber.w(e)
        }
    }


    fun activateVoucher(voucherId: String) {
        try {
            progressLiveData.postValue(true)
            // launch returns at once, so failures in the suspending calls below are caught by the
            // inner try, not the outer one.
            viewModelScope.launch {
                try {
                val consentResponse = voucherRegulationUseCase.invokeGet()
                // Consent is posted only when the fetched consent id is non-null and equals 0, so
                // a null response or a null id skips the post.
                consentResponse?.consentId?.let {
                    if (consentResponse.consentId == 0) {
                        voucherRegulationUseCase.invokePost()
                    }
                }
                // Waits 1500 ms between the consent step and the activation request.
                delay(1500)
                voucherDetailsUseCase.activateVoucher(voucherId) {
                    // A null result or a null state is looked up as an empty string, and only a
                    // state that maps to Opened posts Activated, while anything else posts Error.
                    val voucherState = VoucherDetails.VoucherState.getById(it?.voucherState ?: "")
                    mutableViewState.postValue(
                            if (voucherState == VoucherDetails.VoucherState.Opened
                            ) ViewState.Activated else ViewState.Error)
                }
                } catch (e: Exception) {
                    Timber.w(e)
                    mutableViewState.postValue(ViewState.Error)
                }
            }
        } catch (e: Exception) {
            Timber.w(e)
            mutableViewState.postValue(ViewState.Error)
        } finally {
            progressLiveData.postValue(false)
        }
    }

    fun registerNewsletter(register: Boolean) {
        try {
            progressLiveData.postValue(true)
            viewModelScope.launch {
                // If no voucher details have been loaded yet, the value is null and no
                // registration is sent.
                voucherDataLiveData.value?.voucherDetails?.let {
                    voucherDetailsUseCase.registerNewsletter(register, it)
                }
            }
        } catch (e: Exception) {
            Timber.w(e)
        } finally {
            progressLiveData.postValue(false)
        }
    }
}
