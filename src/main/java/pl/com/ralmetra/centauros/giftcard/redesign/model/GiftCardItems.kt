/*
 * Defines a closed set of item types for a gift card purchase flow, each holding its own section
 * data plus a mutable error flag and message. Code that branches on an item with `when` can cover
 * every case without an else branch. Each subclass takes both error fields as constructor
 * properties, defaulting to no error.
 */
package pl.com.ralmetra.centauros.giftcard.redesign.model

import pl.com.ralmetra.centauros.basic.helpers.LoginHelper
import pl.com.ralmetra.centauros.checkout.model.StateCell
import pl.com.ralmetra.centauros.checkoutV6.model.OrderAgreement
import pl.com.ralmetra.centauros.giftcard.model.GiftCardFormField
import pl.com.ralmetra.centauros.giftcard.model.GiftCardImageCard
import pl.com.ralmetra.centauros.giftcard.model.GiftCardPayment
import pl.com.ralmetra.centauros.orderHistory.payment.ekp.model.PaymentDetails
import pl.com.ralmetra.centauros.payment.model.CardToken

/**
 * Sealed, so the eight subclasses below are the only item kinds.
 */
sealed class GiftCardItems {
    /**
     * Declared abstract and var so every item keeps its own error state and it can be changed
     * after the item is built.
     */
    abstract var showError: Boolean
    abstract var msgError: String?

    // Items of the same class are treated as equal
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        // Comparing runtime classes means two different item kinds never match; a null other also
        // gives false through the safe call.
        if (javaClass != other?.javaClass) return false
        return true
    }

    /**
     * Hashes by class alone, consistent with the class-only comparison above, so items this
     * equality treats as equal share a hash.
     */
    override fun hashCode(): Int = javaClass.hashCode()

    data class TopInformation(
        override var showError: Boolean = false,
        override var msgError: String? = null
    ) : GiftCardItems()

    data class CardPersonalization(
        val giftCards: List<GiftCardImageCard>,
        val amountList: List<AmountModel>,
        var confirmSection: Boolean,
        var selectedAmount: Int?,
        var signature: String?,
        var message: String?,
        var messageField: GiftCardFormField?,
        override var showError: Boolean = false,
        override var msgError: String? = null
    ) : GiftCardItems()

    data class DataContact(
        var data: ContactModel,
        var list: List<GiftCardFormField>,
        val stateCell: StateCell,
        override var showError: Boolean = false,
        override var msgError: String? = null
    ) : GiftCardItems()

    data class DataBilling(
        var data: BillingModel,
        var list: List<GiftCardFormField>,
        val cityName: String? = null,
        val stateCell: StateCell,
        override var showError: Boolean = false,
        override var msgError: String? = null
    ) : GiftCardItems()

    data class Payments(
        val payments: List<GiftCardPayment>,
        val stateCell: StateCell,
        override var showError: Boolean = false,
        override var msgError: String? = null
    ) : GiftCardItems()

    data class SelectedPayment(
        val payment: GiftCardPayment,
        val cards: List<CardToken>? = null,
        var paymentDetails: PaymentDetails? = null,
        val loginHelper: LoginHelper,
        override var showError: Boolean = false,
        override var msgError: String? = null
    ) : GiftCardItems()

    data class Agreements(
        val agreement: String,
        val agreements: List<OrderAgreement>,
        val loginHelper: LoginHelper,
        override var showError: Boolean = false,
        override var msgError: String? = null
    ) : GiftCardItems()

    /**
     * Carries only the shared error fields, like TopInformation.
     */
    data class Valid(
        override var showError: Boolean = false,
        override var msgError: String? = null
    ) : GiftCardItems()

}
