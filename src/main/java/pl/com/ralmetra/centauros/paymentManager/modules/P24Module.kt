/*
 * Runs the online payment step for an order and reports progress through a LiveData shared with
 * the caller. payP24 fetches the payment data, using the logged-in request or the order token, and
 * posts it to start the payment. checkP24Status then polls the server every three seconds while
 * the payment is pending, until it completes, fails or the deadline set at construction passes.
 * Each failure becomes a cancellation.
 */
package pl.com.ralmetra.centauros.paymentManager.modules

import androidx.lifecycle.MutableLiveData
import com.google.gson.Gson
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import pl.com.ralmetra.centauros.basic.helpers.LoginHelper
import pl.com.ralmetra.centauros.basic.helpers.PaymentHelper
import pl.com.ralmetra.centauros.basic.model.ServerErrorList
import pl.com.ralmetra.centauros.basic.webApi.dao.P24Dao
import pl.com.ralmetra.centauros.paymentManager.models.PaymentStatus
import pl.com.ralmetra.centauros.takeAndGo.payment.model.StatusP24Type
import timber.log.Timber

class P24Module(
        private val loginHelper: LoginHelper,
        private val p24Dao: P24Dao,
        private val paymentHelper: PaymentHelper,
        private val _paymentStatus: MutableLiveData<PaymentStatus>
) {

    // Status polling gives up three minutes after this module is created.
    private val maxTime = System.currentTimeMillis() + (1000 * 60 * 3)

    fun payP24() {
        GlobalScope.launch {
            try {
                (if (loginHelper.isLoged) p24Dao.getP24DataAsync(paymentHelper.orderId)
                else p24Dao.getP24DataNoLoggedAsync(paymentHelper.orderId, paymentHelper.orderToken)).apply {
                    // A successful response without a value is handled like an error response.
                    if (isSuccessful && body()?.value != null) {
                        body()?.value?.let { _paymentStatus.postValue(PaymentStatus.StartP24(it)) }
                    } else {
                        // The error body is parsed as a server error list and its first message is
                        // shown, with a fixed fallback message if the list is empty; a body that
                        // cannot be parsed ends in the catch below.
                        _paymentStatus.postValue(
                                PaymentStatus.CancelPayment(
                                        Gson().fromJson(
                                                errorBody()?.string(),
                                                ServerErrorList::class.java
                                        ).errors.firstOrNull()?.message ?: "Spróbuj ponownie później"
                                )
                        )
                    }
                }
            } catch (e: Exception) {
                Timber.w(e)
                _paymentStatus.postValue(PaymentStatus.CancelPayment())
            }
        }
    }

    fun checkP24Status() {
        GlobalScope.launch {
            checkP24StatusSuspend()
        }
    }

    /**
     * The function recurses: each PENDING answer waits 3 s and calls it again. The chain ends on
     * COMPLETED, any other status, a failed request or the deadline.
     */
    private suspend fun checkP24StatusSuspend() {
        withContext(Dispatchers.IO) {
            try {
                p24Dao.getP24StatusAsync(paymentHelper.orderId).apply {

                    val status = body()?.value?.status
                    if (!isSuccessful || status == null)
                        _paymentStatus.postValue(PaymentStatus.CancelPayment())
                    else if (System.currentTimeMillis() >= maxTime)
                        _paymentStatus.postValue(PaymentStatus.CancelPayment())
                    else
                        when (StatusP24Type.getStatusP24Type(status)) {
                            StatusP24Type.COMPLETED -> _paymentStatus.postValue(PaymentStatus.SuccessPayment)
                            StatusP24Type.PENDING -> {
                                delay(1000 * 3)
                                checkP24StatusSuspend()
                            }
                            else -> _paymentStatus.postValue(PaymentStatus.CancelPayment())
                        }
                }
            } catch (e: Exception) {
                // A failure on any poll ends the whole chain with a cancellation; there is no
                // retry.
                Timber.w(e)
                _paymentStatus.postValue(PaymentStatus.CancelPayment())
            }
        }
    }
}
