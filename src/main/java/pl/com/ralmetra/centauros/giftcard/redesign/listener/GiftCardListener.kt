/*
 * Event contract for a gift card purchase flow covering card choice, contact and billing field
 * results, payment and saved-card actions, and values such as agreements, signature, message,
 * amount and BLIK code.
 */
package pl.com.ralmetra.centauros.giftcard.redesign.listener

import pl.com.ralmetra.centauros.checkoutV6.model.OrderAgreement
import pl.com.ralmetra.centauros.giftcard.model.GiftCardFormField
import pl.com.ralmetra.centauros.giftcard.model.GiftCardImageCard
import pl.com.ralmetra.centauros.giftcard.model.GiftCardPayment
import pl.com.ralmetra.centauros.giftcard.redesign.model.AmountModel
import pl.com.ralmetra.centauros.payment.model.CardToken

interface GiftCardListener {
    fun onSelectGiftCard(card: GiftCardImageCard)
    fun onErrorAddContact()
    /**
     * Success callbacks pass the collected form fields as a list, while the matching error
     * callbacks carry no data.
     */
    fun onSuccessAddContact(fields: List<GiftCardFormField>)
    fun onErrorAddBilling()
    fun onSuccessAddBilling(fields: List<GiftCardFormField>)
    fun onClickEditPayPoAddress()
    fun loadCity(zipCode: String)
    fun onClickSelectPayment(payment: GiftCardPayment)
    fun onClickEditContact()
    fun onClickEditBilling()
    fun onClickDeleteContact()
    fun onClickDeleteBilling()
    fun onClickChangePayment()
    fun onClickDeletePaymentCard(cardToken: CardToken)
    fun onClickSelectPaymentCard(cardToken: CardToken)
    fun onClickAddPaymentCard()
    fun setActionTypeBlikOneClick(addNewBank: Boolean)
    fun setAgreements(agreement: OrderAgreement)
    fun setSignature(text: String)
    fun setMessage(text: String, valid: Boolean)
    /**
     * Overloaded by the AmountModel variant below; this one takes a nullable amount with separate
     * validity and refresh flags.
     */
    fun onSelectAmount(amount: Int?, valid: Boolean, refresh: Boolean)
    fun setCodeBlik(code: String)
    fun setClearAmount()
    fun onSelectAmount(item: AmountModel)
}
