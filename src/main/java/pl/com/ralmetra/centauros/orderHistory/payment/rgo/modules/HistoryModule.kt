/*
 * Validates order agreements and changes the payment method of an existing order, reporting every
 * outcome through the listener. checkData passes logged-in users straight away and otherwise
 * requires all agreements to be checked. payOrder turns the chosen item into a ChangePaymentMethod
 * and passes it to changePayment, which calls takeAndGoDao.
 */
package pl.com.ralmetra.centauros.orderHistory.payment.rgo.modules

import pl.com.ralmetra.centauros.basic.helpers.LoginHelper
import pl.com.ralmetra.centauros.basic.webApi.dao.TakeAndGoDao
import pl.com.ralmetra.centauros.checkout.interfaces.CheckDataListener
import pl.com.ralmetra.centauros.checkoutV6.model.OrderAgreement
import pl.com.ralmetra.centauros.giftcard.model.ChangePaymentMethod
import pl.com.ralmetra.centauros.orderHistory.payment.basic.interfaces.HistoryPaymentActionListener
import pl.com.ralmetra.centauros.paymentManager.models.PaymentGroup
import pl.com.ralmetra.centauros.takeAndGo.payment.model.TakeAndGoPaymentItem
import timber.log.Timber

class HistoryModule(private val loginHelper: LoginHelper, private val listener: HistoryPaymentActionListener, private val takeAndGoDao: TakeAndGoDao) {

    var agreements: List<OrderAgreement> = listOf()
    var agreementsText: String = ""

    fun checkData(checkData: CheckDataListener) {
        if (loginHelper.isLoged) {
            checkData.onSuccess()
        } else {
            // Sets showError on each unchecked agreement and clears it on checked ones before the
            // callback is chosen.
            val list: List<Unit> = agreements.map { it.showError = !it.checked }
            if (agreements.any { !it.checked }) {
                checkData.onError()
            } else {
                checkData.onSuccess()
            }
        }
    }

    suspend fun payOrder(paymentItem: TakeAndGoPaymentItem?, orderId: Int, isRegisterBlikOneClick: Boolean) {
        // A null item reports the same "changePayment" error as a failed request, without calling
        // the service.
        paymentItem?.let { item ->
            val change = ChangePaymentMethod()
            change.operatorId = item.operatorId
            // For example, with the flag set and item.id equal to BLIK_ONE_CLICK.id, BLIK.id is
            // sent; otherwise item.id is sent unchanged.
            change.groupId = when {
                (isRegisterBlikOneClick && item.id == PaymentGroup.BLIK_ONE_CLICK.id) -> PaymentGroup.BLIK.id
                else -> item.id
            }
            changePayment(orderId, change)
        } ?: listener.error("changePayment")
    }

    suspend fun changePayment(orderId: Int, body: ChangePaymentMethod) {
        try {
            val response = takeAndGoDao.changeMethodPayment(orderId, body)
            // A non-successful response reports the same error key as a null item or a thrown
            // exception.
            if (response.isSuccessful) {
                listener.successChangePayment()
            } else {
                listener.error("changePayment")
            }
        } catch (e: Exception) {
            // A thrown exception is logged and reported through the error callback.
            Timber.w(e)
            listener.error("changePayment")
        }
    }
}
