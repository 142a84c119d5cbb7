/*
 * Declares the callbacks for checkout payment choices: picking a payment item or one of its BLIK
 * variants, changing the payment, adding, selecting or deleting saved cards, and reporting BLIK
 * code typing, editor actions and focus changes.
 */
package pl.com.ralmetra.centauros.takeAndGo.payment.interfaces

import android.widget.EditText
import pl.com.ralmetra.centauros.checkoutV6.model.CardHolder
import pl.com.ralmetra.centauros.takeAndGo.payment.model.TakeAndGoPaymentItem

interface TakeAndGoCheckoutPaymentListener {
    fun onSelectPayment(
        payment: TakeAndGoPaymentItem,
    )

    fun selectPaymentBlik(
        payment: TakeAndGoPaymentItem
    )

    fun selectPaymentBlikOneClickAddBank(
        payment: TakeAndGoPaymentItem
    )

    fun selectPaymentBlikOneClickSelectedBank(
        payment: TakeAndGoPaymentItem
    )

    fun onChangePayment()
    fun selectAddCard()
    fun selectCard(
        cardHolder: CardHolder
    )
    fun deleteCard(
        cardHolder: CardHolder
    )

    fun codeBlik(code: String)
    fun editorActionCodeBlik()
    /**
     * Unlike the other BLIK callbacks, this one passes the code field itself, not just its text or
     * nothing.
     */
    fun focusCodeBlik(view: EditText)
    fun focusChangeCodeBlik()
}
