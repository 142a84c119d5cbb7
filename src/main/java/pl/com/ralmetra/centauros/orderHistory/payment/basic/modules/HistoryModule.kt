/*
 * Lets the user change the payment method of an existing order from order history. It loads the
 * agreements and the delivery-and-payment text shown before paying, checks the agreement
 * checkboxes, then sends the chosen payment to the order API. getAgreement fills agreements, and
 * checkData later reads that list, so a guest's check only means something after a successful
 * load. Failures are logged and passed to listener.error with a tag naming the operation. A
 * successful payment change goes to listener.successChangePayment.
 */
package pl.com.ralmetra.centauros.orderHistory.payment.basic.modules

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import pl.com.ralmetra.centauros.basic.helpers.LoginHelper
import pl.com.ralmetra.centauros.basic.webApi.dao.OrderDaoAsync
import pl.com.ralmetra.centauros.checkout.interfaces.CheckDataListener
import pl.com.ralmetra.centauros.checkout.model.PaymentDetails
import pl.com.ralmetra.centauros.checkout.useCase.DeliveryUseCase
import pl.com.ralmetra.centauros.checkoutV6.model.OrderAgreement
import pl.com.ralmetra.centauros.checkoutV6.model.TextByDateType
import pl.com.ralmetra.centauros.orderHistory.payment.basic.interfaces.HistoryPaymentActionListener
import pl.com.ralmetra.centauros.orderHistory.payment.basic.model.PaymentChange
import pl.com.ralmetra.centauros.payment.model.BankId
import pl.com.ralmetra.centauros.payment.model.PaymentTile
import pl.com.ralmetra.centauros.paymentManager.models.PaymentType
import timber.log.Timber

class HistoryModule(
    private val loginHelper: LoginHelper,
    private val listener: HistoryPaymentActionListener,
    private val orderDaoAsync: OrderDaoAsync,
    private val deliveryUseCase: DeliveryUseCase,
) {
    /**
     * Delivery-and-payment text; stays empty until getAgreementRalmetra receives a non-null value.
     */
    var agreementsText = ""
    /**
     * Last agreement list from a successful getAgreement, later validated and marked by checkData.
     */
    var agreements: List<OrderAgreement> = listOf()

    /**
     * Any exception is logged and becomes null. Unlike the other loaders, it reports nothing to
     * the listener.
     */
    suspend fun loadCityName(zipCode: String): String? {
        val result = try {
            deliveryUseCase.loadCity(zipCode)
        } catch (e: Exception) {
            Timber.w(e)
            null
        }
        return result
    }

    suspend fun getAgreement(selectedPaymentId: Int?, selectedDeliveryId: Int?): List<OrderAgreement>? {
        try {
            // A missing selection is sent as id 0.
            val paymentId = selectedPaymentId ?: 0
            val deliveryId = selectedDeliveryId ?: 0
            val response = if (loginHelper.isLoged) {
                orderDaoAsync.getOrderAgreementLogged(0, 0, paymentId, deliveryId, false)
            } else {
                orderDaoAsync.getOrderAgreement(0, 0, paymentId, deliveryId, false)
            }

            if (response.isSuccess) {
                agreements = response.value
                return agreements
            }
        } catch (e: Exception) {
            Timber.w(e)
        }

        // Reached on an unsuccessful response or an exception. Both report the error and return
        // null, so refreshAgreements skips its callback.
        listener.error("getAgreement")
        return null
    }

    suspend fun getAgreementRalmetra() {
        try {
            // If the inner value is null, the method falls through to the error report and
            // agreementsText keeps its previous content.
            val response = orderDaoAsync.getTextsByDate(TextByDateType.DeliveryAndPayment.type)
            val customerAgreementText = response.value.value
            if (customerAgreementText != null) {
                agreementsText = customerAgreementText
                return
            }
        } catch (e: Exception) {
            Timber.w(e)
        }

        listener.error("loadAvailabilityProducts")
    }

    fun refreshAgreements(paymentId: Int, deliveryId: Int, onSuccess: () -> Unit) {
        // onSuccess runs on the main dispatcher, and only when getAgreement returned a list. On
        // failure the error has already been reported.
        GlobalScope.launch(Dispatchers.Main) {
            getAgreement(paymentId, deliveryId)?.let {
                onSuccess()
            }
        }
    }

    fun checkData(checkData: CheckDataListener) {
        // Logged-in users skip agreement validation entirely.
        if (loginHelper.isLoged){
            checkData.onSuccess()
        } else {
            // Sets showError on every unchecked agreement and clears it on checked ones, so the UI
            // can highlight them. With an empty list, all() is true and a guest passes.
            agreements.map { item -> item.showError = !item.checked }

            if (agreements.all { item -> item.checked }) {
                checkData.onSuccess()
            } else {
                checkData.onError()
            }
        }
    }

    suspend fun payOrder(payment: PaymentTile, paymentDetails: PaymentDetails, orderId: Int, orderToken: String, isRegisterBlikOneClick: Boolean) {
        when (PaymentType.getByPaymentTypeId(payment.typeId)) {
            PaymentType.BLIK, PaymentType.BLIK_ONE_CLICK, PaymentType.G_PAY, PaymentType.CARD -> {
                val bodyParams = PaymentChange()
                // When registering one-click BLIK, a BLIK_ONE_CLICK tile is sent as plain BLIK.
                // For example, isRegisterBlikOneClick true with typeId BLIK_ONE_CLICK.id sends
                // BLIK.id.
                bodyParams.paymentTypeId = if (isRegisterBlikOneClick && payment.typeId == PaymentType.BLIK_ONE_CLICK.id) {PaymentType.BLIK.id} else payment.typeId
                changePayment(orderId, orderToken, bodyParams)
            }
            PaymentType.BANK_PAYU, PaymentType.BANK_P24 -> {
                val bodyParams = PaymentChange()
                bodyParams.paymentTypeId = payment.typeId
                bodyParams.bankId = paymentDetails.paymentOnline?.id
                // The payment address is attached only for PayPo. Other banks send just bankId,
                // which is null when no online payment was selected.
                if (bodyParams.bankId != null && bodyParams.bankId == BankId.PayPo.id) {
                    bodyParams.paymentAddress = paymentDetails.paymentAddress
                }
                changePayment(orderId, orderToken, bodyParams)
            }
            PaymentType.PERSONAL -> {
                // Uses the overload that sends the type id and the logged-in user id instead of a
                // PaymentChange body. The payment id comes first in its arguments.
                changePayment(payment.typeId, orderId, orderToken)
            }
            else -> {
                listener.error("payOrder")
            }
        }
    }

    /**
     * Sends the user id from loginHelper together with the payment id. Success and failure go to
     * the listener the same way as the body-based overload.
     */
    suspend fun changePayment(paymentId: Int, orderId: Int, orderToken: String) {
        try {
            val authUserId = loginHelper.userId
            val response = orderDaoAsync.changePayment(authUserId, orderId, orderToken, paymentId)
            if (response.isSuccess) {
                listener.successChangePayment()
            } else {
                listener.error("changePayment")
            }
        } catch (e: Exception) {
            // Exceptions are logged and reported to the listener as an error.
            Timber.w(e)
            listener.error("changePayment")
        }
    }


    /**
     * Sends no user id; everything about the new payment travels in the body.
     */
    suspend fun changePayment(orderId: Int, orderToken: String, body: PaymentChange) {
        try {
            val response = orderDaoAsync.changePayment(orderId, body, orderToken)
            if (response.isSuccess) {
                listener.successChangePayment()
            } else {
                listener.error("changePayment")
            }
        } catch (e: Exception) {
            Timber.w(e)
            listener.error("changePayment")
        }
    }
}
