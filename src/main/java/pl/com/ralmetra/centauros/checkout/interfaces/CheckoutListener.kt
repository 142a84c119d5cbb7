/*
 * User actions from the checkout screen sections: product expansion, delivery choice and address
 * forms, contact details, invoice, gift and payment cards, payment choice, BLIK code, agreements
 * and calendar day. Several methods have exactly the signatures found in GiftCardListListener and
 * AvailabilitySelectedDeliveryListener. A class implementing those interfaces together can
 * therefore satisfy each with a single override. Form results arrive as FormField lists on success
 * and as argument-less calls on error.
 */
package pl.com.ralmetra.centauros.checkout.interfaces

import pl.com.ralmetra.centauros.checkout.forms.model.FormField
import pl.com.ralmetra.centauros.checkout.forms.model.SavedForm
import pl.com.ralmetra.centauros.checkout.model.DeliveryItem
import pl.com.ralmetra.centauros.checkout.model.GiftCardItem
import pl.com.ralmetra.centauros.checkoutV6.model.CalendarClickAndCollectItem
import pl.com.ralmetra.centauros.checkoutV6.model.OrderAgreement
import pl.com.ralmetra.centauros.payment.model.CardToken
import pl.com.ralmetra.centauros.payment.model.PaymentTile

interface CheckoutListener {
    /**
     * Same signature as in AvailabilitySelectedDeliveryListener, so one override serves both
     * interfaces.
     */
    fun onClickExpendNotAvailableProduct()
    fun onClickChangeExpandProducts(isMini: Boolean)
    fun onClickChangePayment()
    fun onClickChangeDelivery()
    fun onClickChangePoint(selectedItem: DeliveryItem)
    fun onSendInvoice(sendInvoice: Boolean)
    fun onClickSelectDelivery(item: DeliveryItem)
    fun onClickToolTip(item: DeliveryItem)
    fun onClickAddAddressDelivery()
    fun onClickAddressDelivery(form: SavedForm)
    fun onClickEditAddressDelivery(form: SavedForm)
    /**
     * Deletion takes only the item id, while select and edit receive the whole SavedForm.
     */
    fun onClickDeleteAddressDelivery(itemId: Int)
    fun onErrorAddAddress()
    fun loadCity(zipCode: String)
    fun onSuccessAddAddress(fields: List<FormField>)
    fun onClickEditContactDetails(fields: List<FormField>)
    fun onClickDeleteContactDetails()
    fun onClickEditInvoice()
    fun onClickEditPayPoAddress()
    fun onClickDeleteInvoice()
    fun onClickOpenInvoice()
    fun onErrorAddContact()
    fun onSuccessAddContact(fields: List<FormField>)
    fun onClickAddNewGiftCard()
    fun onClickAddPaymentCard()
    /**
     * These three gift card methods match GiftCardListListener exactly.
     */
    fun onClickGiftCard(card: GiftCardItem)
    fun onClickDeleteGiftCard(card: GiftCardItem)
    fun onClickDeletePaymentCard(card: CardToken)
    fun onClickSelectPaymentCard(card: CardToken)
    fun onClickMultiPayment(multiPayment: Boolean)
    fun onClickSelectPayment(paymentTile: PaymentTile)
    fun setCodeBlik(code: String)
    fun setActionTypeBlikOneClick(actionType: Boolean)
    fun setAgreements(agreement: OrderAgreement)
    fun onCalendarDay(selectedDay: CalendarClickAndCollectItem)
    fun onClickChangeCalendarDay()
}
