/*
 * Loads the payment groups and their banks as soon as the view model is created, and publishes the
 * loading state, result and bank list through LiveData. It also sends a change of payment method
 * for an order and holds the payment the user picked. All network calls run on the IO dispatcher
 * and publish with postValue. Loading and failures of both flows share one result stream, while a
 * successful change is reported on its own stream.
 */
package pl.com.ralmetra.centauros.giftcard.history.viewModel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import pl.com.ralmetra.centauros.basic.helpers.ProvidersAvailabilityHelper as AvailabilityHelper
import pl.com.ralmetra.centauros.basic.helpers.LoginHelper
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import pl.com.ralmetra.centauros.basic.viewModels.BaseViewModel
import pl.com.ralmetra.centauros.basic.webApi.dao.GiftCardDao
import pl.com.ralmetra.centauros.basic.webApi.dao.PaymentsDaoV5
import pl.com.ralmetra.centauros.giftcard.model.ChangePaymentMethod
import pl.com.ralmetra.centauros.giftcard.model.GiftCardBank
import pl.com.ralmetra.centauros.giftcard.model.GiftCardPayment
import pl.com.ralmetra.centauros.giftcard.model.GiftCardPaymentGroup

class GiftCardChangePaymentViewModel @Inject constructor(
    private val paymentsDao: PaymentsDaoV5,
    val giftCardDao: GiftCardDao,
    private val loginHelper: LoginHelper,
    val availabilityHelper: AvailabilityHelper
) : BaseViewModel() {
    /**
     * Both the initial load and changePaymentMethod post Loading and Error here, so an observer
     * sees a failed change as an Error in this stream.
     */
    private val _results = MutableLiveData<PaymentGroupsResult>()
    val resultsLive = _results as LiveData<PaymentGroupsResult>
    private val _banks = MutableLiveData<List<GiftCardBank>>()
    val banksLive = _banks as LiveData<List<GiftCardBank>>
    private val _selectedPayment = MutableLiveData<GiftCardPayment>()
    val selectedPaymentLive = _selectedPayment as LiveData<GiftCardPayment>
    private val _changeSuccess = MutableLiveData<Boolean>()
    val changeSuccessLive = _changeSuccess as LiveData<Boolean>

    sealed class PaymentGroupsResult {
        object Loading : PaymentGroupsResult()
        data class Success(val giftCardPayments: List<GiftCardPayment>) : PaymentGroupsResult()
        data class Error(val message: String?) : PaymentGroupsResult()
    }

    init {
        // The request starts during construction, so observers get Loading without any call from
        // the view.
        getPaymentGroupsAndBanks()
    }

    private fun getPaymentGroupsAndBanks() {
        viewModelScope.launch(Dispatchers.IO) {
            getPaymentGroupsAndBanksAsync()
        }
    }

    private suspend fun getPaymentGroupsAndBanksAsync() {
        // postValue is used because this runs on an IO thread, and Loading goes out before the
        // request so observers can show progress first.
        _results.postValue(PaymentGroupsResult.Loading)
        try {
            val res = paymentsDao.getPaymentGroupsAndBanksAsync()
            if (res.data != null) {
                val data = res.data!!
                _results.postValue(PaymentGroupsResult.Success(data))
                // Banks come from the payObjects of the group whose id equals BANK's
                // paymentGroupId; if no group matches, first throws and the catch posts Error
                // right after Success.
                _banks.postValue(data.first { it.id == GiftCardPaymentGroup.BANK.paymentGroupId }.payObjects)
            } else {
                _results.postValue(PaymentGroupsResult.Error("Spróbuj ponownie później"))
            }
        } catch (e: Exception) {
            _results.postValue(PaymentGroupsResult.Error("Spróbuj ponownie później"))
        }
    }

    fun changePaymentMethod(orderId: Int, orderToken: String, changePaymentMethod: ChangePaymentMethod) {
        // The request is sent only when groupId is non-null; otherwise nothing is posted or sent,
        // and the converted number is not used beyond this check.
        changePaymentMethod.groupId?.toInt()?.let {
            _results.postValue(PaymentGroupsResult.Loading)
            viewModelScope.launch(Dispatchers.IO) {
                try {
                    val response = giftCardDao.changeMethodPayment(orderId, orderToken, changePaymentMethod)
                    // Only a successful response reaches changeSuccessLive; an unsuccessful status
                    // is reported as an Error in the result stream.
                    if (response.isSuccessful) {
                        _changeSuccess.postValue(true)
                    } else {
                        _results.postValue(PaymentGroupsResult.Error("Spróbuj ponownie później"))
                    }
                } catch (e: Exception) {
                    _results.postValue(PaymentGroupsResult.Error("Spróbuj ponownie później"))
                }
            }
        }
    }

    fun selectPayment(giftCardPayment: GiftCardPayment) {
        // postValue delivers on the main thread later, so reading the value right after this call
        // may still return the previous payment.
        _selectedPayment.postValue(giftCardPayment)
    }
}
