/*
 * Initializes payment for the current order on a background coroutine and reports the result
 * through the status LiveData passed in by the caller. Each path (accepted, rejected or thrown)
 * posts one status, and exceptions are logged first.
 */
package pl.com.ralmetra.centauros.paymentManager.modules

import androidx.lifecycle.MutableLiveData
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import pl.com.ralmetra.centauros.basic.helpers.PaymentHelper
import pl.com.ralmetra.centauros.basic.webApi.dao.PaymentsDaoV5
import pl.com.ralmetra.centauros.paymentManager.models.PaymentStatus
import timber.log.Timber

class GiftCardModule(
        private val paymentHelper: PaymentHelper,
        private val paymentsDao: PaymentsDaoV5,
        private val _paymentStatus: MutableLiveData<PaymentStatus>
) {

    fun init() {
        GlobalScope.launch {
            try {
                paymentsDao.initializePayment(paymentHelper.orderId).apply {
                    if (isSuccessful) {
                        // A gift card may cover the whole order, so only a positive amount still
                        // due moves on to online payment; for example, 0 goes straight to success.
                        _paymentStatus.postValue(
                                if (paymentHelper.orderTotalPriceToPay > 0) PaymentStatus.StartPaymentOnline
                                else PaymentStatus.SuccessPayment
                        )
                    } else
                        _paymentStatus.postValue(PaymentStatus.CancelPayment())
                }
            } catch (e: Exception) {
                Timber.w(e)
                _paymentStatus.postValue(PaymentStatus.CancelPayment())
            }
        }
    }
}
