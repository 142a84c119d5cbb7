/*
 * Changes the payment method of an existing order. getGiftCardAgreement fills agreementsText and
 * agreements from gift-card messages, and checkData later reads that list, so it must load first.
 * payOrder builds a ChangePaymentMethod body from the chosen payment group and passes it to
 * changePayment. changePayment reports the server's answer through the listener. loadCityName is a
 * separate postal-code lookup that returns null when it fails.
 */
package pl.com.ralmetra.centauros.orderHistory.payment.ekp.modules

import pl.com.ralmetra.centauros.basic.helpers.LoginHelper
import pl.com.ralmetra.centauros.basic.webApi.dao.GiftCardDao
import pl.com.ralmetra.centauros.checkout.interfaces.CheckDataListener
import pl.com.ralmetra.centauros.checkout.useCase.DeliveryUseCase
import pl.com.ralmetra.centauros.checkoutV6.model.OrderAgreement
import pl.com.ralmetra.centauros.giftcard.model.ChangePaymentMethod
import pl.com.ralmetra.centauros.giftcard.model.GiftCardMessageHelper
import pl.com.ralmetra.centauros.giftcard.model.GiftCardMessageType
import pl.com.ralmetra.centauros.giftcard.model.GiftCardPayment
import pl.com.ralmetra.centauros.orderHistory.payment.basic.interfaces.HistoryPaymentActionListener
import pl.com.ralmetra.centauros.orderHistory.payment.ekp.model.PaymentDetails
import pl.com.ralmetra.centauros.payment.model.BankId
import pl.com.ralmetra.centauros.paymentManager.models.PaymentGroup
import timber.log.Timber

class HistoryModule(
    private val loginHelper: LoginHelper,
    private val listener: HistoryPaymentActionListener,
    private val giftCardDao: GiftCardDao,
    private val deliveryUseCase: DeliveryUseCase,
    private val giftCardMessageHelper: GiftCardMessageHelper
) {
    /**
     * Each successful getGiftCardAgreement call appends one entry with id 1; nothing in this class
     * clears the list.
     */
    var agreements = mutableListOf<OrderAgreement>()
    var agreementsText: String = ""

    suspend fun getGiftCardAgreement() {
        try {
            // Loads the messages before they are read below
            giftCardMessageHelper.getGiftCardMessages()

            // Falls back to an empty string when the messages are null or none has the
            // summary-regulations id.
            agreementsText =
                giftCardMessageHelper.giftCardMessages?.firstOrNull { it.id == GiftCardMessageType.EKP_SUMMARY_REGULATIONS.type }?.value
                    ?: ""

            agreements.add(
                OrderAgreement(
                    name = "",
                    content = giftCardMessageHelper.giftCardMessages
                        ?.firstOrNull { it.id == GiftCardMessageType.EKP_FORM_AGREEMENT.type }?.value
                        ?: "",
                    id = 1
                )
            )
        } catch (ex: Exception) {
            // A failure is only logged, so agreements may stay empty.
            Timber.w(ex)
        }
    }

    /**
     * Gives whatever loadCity returns, or null if it throws, so callers cannot tell an empty
     * result from a failed lookup.
     */
    suspend fun loadCityName(zipCode: String) = try {
        deliveryUseCase.loadCity(zipCode)
    } catch (ex: Exception) {
        Timber.w(ex)
        null
    }

    fun checkData(checkData: CheckDataListener) {
        // Logged-in users skip the agreement checks entirely.
        if (loginHelper.isLoged) {
            checkData.onSuccess()
        } else {
            // Flags each unchecked agreement and clears the flag on checked ones, so the UI can
            // mark exactly the missing consents.
            agreements.forEach {
                it.showError = !it.checked
            }
            // all() is true for an empty list, so a guest with no loaded agreements passes.
            if (agreements.all { it.checked }) {
                checkData.onSuccess()
            } else {
                checkData.onError()
            }
        }
    }

    suspend fun payOrder(
        paymentItem: GiftCardPayment?,
        paymentDetails: PaymentDetails,
        orderId: Int,
        orderToken: String,
        isRegisterBlikOneClick: Boolean
    ) {
        // A null paymentItem sends nothing and reports the "changePayment" error instead.
        paymentItem?.let {
            val body = ChangePaymentMethod()
            body.groupId = it.id
            body.operatorId = it.operatorId
            when (it.id) {
                // For bank payments, the bank id and operator come from paymentOnline and replace
                // the item's operatorId set above.
                PaymentGroup.BANK.id -> {
                    body.paymentBankId = paymentDetails.paymentOnline?.paymentBankId.toString()
                    body.operatorId = paymentDetails.paymentOnline?.operatorId
                    val online = paymentDetails.paymentOnline
                    // Only the PayPo bank also sends the payment address.
                    if (online != null && online.id == BankId.PayPo.id) {
                        body.paymentAddress =
                            paymentDetails.paymentAddress
                    }
                }
                PaymentGroup.BLIK_ONE_CLICK.id -> {
                    // When one-click is being registered, the plain BLIK group id is sent instead
                    // of the one-click id.
                    body.groupId =
                        if (isRegisterBlikOneClick) PaymentGroup.BLIK.id else it.id
                }
            }
            changePayment(orderId, orderToken, body)
        } ?: listener.error("changePayment")
    }

    suspend fun changePayment(
        orderId: Int,
        orderToken: String,
        body: ChangePaymentMethod
    ) {
        // A thrown exception is logged and reported to the listener as an error.
        try {
            val response = giftCardDao.changeMethodPayment(orderId, orderToken, body)
            // An unsuccessful HTTP response reports the same "changePayment" error tag as a thrown
            // exception.
            if (response.isSuccessful) {
                listener.successChangePayment()
            } else {
                listener.error("changePayment")
            }
        } catch (ex: Exception) {
            Timber.w(ex)
            listener.error("changePayment")
        }
    }
}
