/*
 * Cancels an order on a background IO coroutine and reports the outcome as a Polish user-facing
 * message. The view calls cancelOrder with an order id and observes showMessage, which gets a
 * success text or a try-later text.
 */
package pl.com.ralmetra.centauros.orderPayment.ralmetraGo.viewModels

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import pl.com.ralmetra.centauros.basic.helpers.PaymentHelper
import pl.com.ralmetra.centauros.basic.viewModels.RalmetraViewModel
import pl.com.ralmetra.centauros.basic.webApi.dao.TakeAndGoDao
import timber.log.Timber

class OrderPaymentPendingViewModel
@Inject constructor(
    val paymentHelper: PaymentHelper,
    val takeAndGoDao: TakeAndGoDao
) : RalmetraViewModel() {

    private val _showMessage = MutableLiveData<String>()
    val showMessage: LiveData<String> = _showMessage

    fun cancelOrder(id: Int) {
        // postValue is needed below because this block runs off the main thread, where setValue
        // would throw.
        viewModelScope.launch(Dispatchers.IO) {
            try {
                // execute() blocks, which only works because the coroutine is on Dispatchers.IO.
                // The ?.let posts nothing if the call yields null.
                takeAndGoDao.cancelOrderById(id).execute()?.let { response ->
                    if (response.isSuccessful) {
                        _showMessage.postValue("Zamówienie anulowane")
                    } else {
                        // A non-2xx response posts the same try-later text as the exception path.
                        _showMessage.postValue("Spróbuj ponownie później")
                    }
                }
            } catch (e: Exception) {
                // A failure is logged and the retry message is posted.
                Timber.w(e)
                _showMessage.postValue("Spróbuj ponownie później")
            }
        }

    }
}
