/*
 * Asks the server to switch an order's bank and reports the outcome to the UI as a one-shot event.
 * It also fetches saved BLIK one-click tokens into the shared payment helper. changeBank runs a
 * coroutine and needs orderToken set first. On a successful response it emits BankChanged or
 * BankNotChanged on result, while a failed response or any exception only clears the progress
 * flag. loadBlikTokens uses a callback-style Retrofit call instead of a coroutine, and its only
 * output is what it stores on paymentHelper.
 */
package pl.com.ralmetra.centauros.order.viewModel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope

import kotlinx.coroutines.launch

import pl.com.ralmetra.centauros.utils.Event as OneShotEvent

import pl.com.ralmetra.centauros.basic.helpers.PaymentHelper

import pl.com.ralmetra.centauros.basic.model.BaseServerResponse
import pl.com.ralmetra.centauros.basic.viewModels.BaseViewModel
import pl.com.ralmetra.centauros.basic.webApi.dao.OrderDaoAsync
import pl.com.ralmetra.centauros.basic.webApi.dao.PaymentDao
import pl.com.ralmetra.centauros.order.model.BankChange
import pl.com.ralmetra.centauros.payU.model.TransactionAvailablePayMethods
import pl.com.ralmetra.centauros.payment.model.Bank
import pl.com.ralmetra.centauros.payment.model.BlikToken
import pl.com.ralmetra.centauros.takeAndGo.payment.model.TakeAndGoPaymentGroup

import retrofit2.Call
import retrofit2.Response

import pl.com.ralmetra.centauros.basic.webApi.WebApiCallback as ApiCallback

class OrderDetailsViewModel(
    val orderDaoAsync: OrderDaoAsync,
    private val paymentDao: PaymentDao,
    val paymentHelper: PaymentHelper
) : BaseViewModel() {

    /**
     * Must be assigned before changeBank; otherwise reading it throws inside the try, and the
     * catch below only clears progress.
     */
    lateinit var orderToken: String
    private val resultLiveData = MutableLiveData<OneShotEvent<ChangeBankState>>()
    val result: LiveData<OneShotEvent<ChangeBankState>> = resultLiveData

    /**
     * Runs in viewModelScope, which uses the main dispatcher, so the setValue calls below are
     * allowed; the request is cancelled when the ViewModel is cleared.
     */
    fun changeBank(bankId: Int, bankChange: BankChange, bank: Bank? = null) {
        viewModelScope.launch {
            try {
                val response = orderDaoAsync.changeBank(bankId, bankChange, orderToken)
                // The emitted state depends only on whether a bank object was passed, not on the
                // response: changeBank(3, change) emits BankNotChanged, changeBank(3, change,
                // someBank) emits BankChanged.
                if (response.isSuccess) {
                    if (bank == null) resultLiveData.setValue(
                        OneShotEvent<ChangeBankState>(
                            ChangeBankState.BankNotChanged
                        )
                    ) else {
                        resultLiveData.setValue(
                            OneShotEvent<ChangeBankState>(
                                ChangeBankState.BankChanged
                            )
                        )
                    }
                } else progressLiveData.postValue(false)
            } catch (ex: Exception) {
                progressLiveData.postValue(false)
            }
        }
    }

    fun loadBlikTokens() {
        val call = paymentDao.getPaymentMethods(
            TakeAndGoPaymentGroup.BLIK_ONE_CLICK.paymentGroupId,
            true
        )
        call.enqueue(object :
            ApiCallback<BaseServerResponse<TransactionAvailablePayMethods>>(
                webApiViewProvider,
                false,
                false
            ) {
            override fun onSuccess(
                value: BaseServerResponse<TransactionAvailablePayMethods>?,
                response: Response<BaseServerResponse<TransactionAvailablePayMethods>>,
                call: Call<BaseServerResponse<TransactionAvailablePayMethods>>
            ) {
                // A null response, null payload or null list all become null here, and the
                // isNullOrEmpty check then leaves any previously stored token untouched.
                val tokens: List<BlikToken>? = value?.value?.blikTokens
                if (!tokens.isNullOrEmpty()) {
                    // Only the first returned token is kept; any others are ignored.
                    paymentHelper.blikToken = tokens.first()
                }
            }
        })
    }

    /**
     * Both states follow a successful server call; failures produce no state, only the progress
     * flag.
     */
    sealed class ChangeBankState {
        object BankNotChanged : ChangeBankState()
        object BankChanged : ChangeBankState()
    }
}
