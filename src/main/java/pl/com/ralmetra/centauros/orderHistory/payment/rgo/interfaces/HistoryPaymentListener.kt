/*
 * Declares callbacks for choosing a payment option or card, adding or deleting cards, editing an
 * address, opening regulations, and passing agreement and BLIK input; each user action arrives as
 * one method call.
 */
package pl.com.ralmetra.centauros.orderHistory.payment.rgo.interfaces

import pl.com.ralmetra.centauros.checkoutV6.model.OrderAgreement
import pl.com.ralmetra.centauros.payment.model.CardToken
import pl.com.ralmetra.centauros.takeAndGo.payment.model.TakeAndGoPaymentItem

/**
 * Listener for RGO Payment
 */
interface HistoryPaymentListener {
    fun onClickSelectPayment(payment: TakeAndGoPaymentItem)
    fun onClickAddPaymentCard()
    fun onClickDeletePaymentCard(cardToken: CardToken)
    fun onClickSelectPaymentCard(cardToken: CardToken)
    fun onClickEditPayPoAddress()
    fun onClickOpenRegulation()
    fun onClickChangePayment()
    fun setAgreements(agreement: OrderAgreement)
    /**
     * The code arrives as a plain String, so any length or format check is up to the implementer.
     */
    fun setCodeBlik(code: String)
    fun setActionTypeBlikOneClick(addNewBank: Boolean)
}
