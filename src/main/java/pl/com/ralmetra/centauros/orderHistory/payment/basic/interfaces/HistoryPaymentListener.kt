/*
 * Callbacks for user actions in payment history: picking a tile or saved card, adding or deleting
 * a card, typing a BLIK code, confirming the change, editing the PayPo address and setting
 * agreements.
 */
package pl.com.ralmetra.centauros.orderHistory.payment.basic.interfaces

import pl.com.ralmetra.centauros.checkoutV6.model.OrderAgreement
import pl.com.ralmetra.centauros.payment.model.CardToken
import pl.com.ralmetra.centauros.payment.model.PaymentTile

interface HistoryPaymentListener {
    fun onClickSelectPayment(payment: PaymentTile)
    fun onClickSelectPaymentCard(cardToken: CardToken)
    fun onClickAddPaymentCard()
    fun onClickDeletePaymentCard(cardToken: CardToken)
    fun setCodeBlik(code: String)
    fun onClickChangePayment()
    fun onClickEditPayPoAddress()
    fun setAgreements(agreement: OrderAgreement)
    /**
     * The flag marks whether the BLIK one-click action adds a new bank.
     */
    fun setActionTypeBlikOneClick(addNewBank: Boolean)
}
