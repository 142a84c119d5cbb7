/*
 * Holds the state of one payment in progress: order identity and amounts, chosen operator and
 * group, and card, BLIK and gift card details. The two setOperatorGroupId overloads fill operator
 * and group from ids, and clear() returns every field to its initial value before another payment.
 */
package pl.com.ralmetra.centauros.basic.helpers

import pl.com.ralmetra.centauros.checkout.model.GiftCardItem
import pl.com.ralmetra.centauros.orderPayment.history.PaymentProcess
import pl.com.ralmetra.centauros.payment.model.BlikToken
import pl.com.ralmetra.centauros.payment.model.CardHelperHolder
import pl.com.ralmetra.centauros.paymentManager.models.PaymentGroup
import pl.com.ralmetra.centauros.paymentManager.models.PaymentOperator
import pl.com.ralmetra.centauros.paymentManager.models.PaymentType

class PaymentHelper {
    var orderId: Int = 0
    var orderToken: String = ""
    var orderTotalPrice: Double = 0.0
    var orderDeliveryPrice: Double = 0.0
    var orderTotalPriceToPay = 0.0
    var orderPaymentOperatorType: PaymentOperator? = null
    var orderPaymentGroup: PaymentGroup? = null
    var isRegisterTokenBlik = false
    var cardHelperHolder: CardHelperHolder? = null
    var pendingCardPayment: CardHelperHolder? = null
    var blikCode: String? = null
    var blikToken: BlikToken? = null
    var isMultiPaymentByGiftCard = false
    var selectedGiftCardList: List<GiftCardItem> = listOf()
    var paymentProcess: PaymentProcess = PaymentProcess.BASIC
    var paymentName: String? = null

    var isRalmetraGo = false

    /**
     * Each assignment mirrors a declaration default, so any new field needs a matching reset here
     * to keep clear() complete.
     */
    fun clear() {
        orderId = 0
        orderToken = ""
        orderTotalPrice = 0.0
        orderDeliveryPrice = 0.0
        orderTotalPriceToPay = 0.0
        isRegisterTokenBlik = false
        cardHelperHolder = null
        pendingCardPayment = null
        blikCode = null
        blikToken = null
        orderPaymentOperatorType = null
        orderPaymentGroup = null
        isMultiPaymentByGiftCard = false
        selectedGiftCardList = listOf()
        paymentProcess = PaymentProcess.BASIC
        paymentName = null
        isRalmetraGo = false
    }

    /**
     * Derives both values from one payment type id: the operator is PAY_U only when the type's
     * payU flag is true, otherwise P24, so when the lookup gives null the operator is still P24
     * and the group is null. paymentProcess is left unchanged here.
     */
    fun setOperatorGroupId(operatorId: Int?) {
        val paymentType = PaymentType.getByPaymentTypeId(operatorId)
        orderPaymentOperatorType =
            if (paymentType?.payU == true) PaymentOperator.PAY_U else PaymentOperator.P24

        orderPaymentGroup = when (paymentType) {
            PaymentType.BANK_P24 -> PaymentGroup.BANK
            PaymentType.BANK_PAYU -> PaymentGroup.BANK
            PaymentType.BLIK -> PaymentGroup.BLIK
            PaymentType.BLIK_ONE_CLICK -> PaymentGroup.BLIK_ONE_CLICK
            PaymentType.CARD -> PaymentGroup.CARD
            PaymentType.G_PAY -> PaymentGroup.G_PAY
            PaymentType.PERSONAL -> PaymentGroup.PERSONAL
            PaymentType.BLIK_CARD_P24 -> PaymentGroup.BLIK_CARD_P24
            PaymentType.APPLE_PAY -> PaymentGroup.APPLE_PAY
            // Gift card payments fall into the BANK group, like both bank types.
            PaymentType.GIFT_CARD -> PaymentGroup.BANK
            else -> null
        }
    }

    /**
     * Takes separate operator and group ids instead of a payment type, and also records the
     * process; a null groupId is looked up as 0.
     */
    fun setOperatorGroupId(operatorId: Int?, groupId: Int?, process: PaymentProcess) {
        paymentProcess = process
        orderPaymentGroup = PaymentGroup.getPaymentType(groupId ?: 0)
        orderPaymentOperatorType = when (operatorId) {
            PaymentOperator.P24.id -> PaymentOperator.P24
            PaymentOperator.PAY_U.id -> PaymentOperator.PAY_U
            // Id 5 also maps to PAY_U; any other unmatched id gives a null operator.
            5 -> PaymentOperator.PAY_U
            else -> null
        }
    }
}
