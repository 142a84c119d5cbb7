/*
 * Declares callbacks for payment choices in order history: selecting a payment, selecting, adding
 * or deleting a stored card token, opening the regulation, editing the PayPo address, changing
 * payment, and passing on an agreement, BLIK code or one-click flag.
 */
package pl.com.ralmetra.centauros.orderHistory.payment.ekp.interfaces

import pl.com.ralmetra.centauros.checkoutV6.model.OrderAgreement
import pl.com.ralmetra.centauros.giftcard.model.GiftCardPayment
import pl.com.ralmetra.centauros.payment.model.CardToken

interface HistoryPaymentListener {

    fun onClickSelectPayment(payment: GiftCardPayment)
    fun onClickSelectPaymentCard(cardToken: CardToken)
    fun onClickAddPaymentCard()
    fun onClickDeletePaymentCard(cardToken: CardToken)
    fun onClickOpenRegulation()
    fun onClickEditPayPoAddress()
    fun onClickChangePayment()
    fun setAgreements(agreement: OrderAgreement)
    fun setCodeBlik(code: String)
    fun setActionTypeBlikOneClick(addNewBank: Boolean)
}
