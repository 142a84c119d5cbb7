/*
 * Defines a closed set of item kinds: a list of payments, agreements with their text, a validity
 * marker, and a chosen payment with optional cards and details. Each kind carries a mutable
 * showError flag. The base class treats two items as equal when they are instances of the same
 * subclass.
 */
package pl.com.ralmetra.centauros.orderHistory.payment.ekp.model

import pl.com.ralmetra.centauros.basic.helpers.LoginHelper
import pl.com.ralmetra.centauros.checkoutV6.model.OrderAgreement
import pl.com.ralmetra.centauros.giftcard.model.GiftCardPayment
import pl.com.ralmetra.centauros.payment.model.CardToken

sealed class PaymentHistoryItems {
    /**
     * Mutable so the error state can be switched on an existing item; each subclass declares it as
     * a constructor property defaulting to false.
     */
    abstract var showError: Boolean

    // Items of the same type are considered equal at the base level
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        // A null other has a null javaClass, so the comparison yields false.
        return javaClass == other?.javaClass
    }

    /**
     * Hashing on the class alone keeps equal items, which share a class, at the same hash.
     */
    override fun hashCode(): Int = javaClass.hashCode()

    data class Payments(
        val payments: List<GiftCardPayment>,
        override var showError: Boolean = false
    ) : PaymentHistoryItems()

    data class Agreements(
        val agreement: String,
        val agreements: List<OrderAgreement>,
        val loginHelper: LoginHelper,
        override var showError: Boolean = false
    ) : PaymentHistoryItems()

    data class Valid(override var showError: Boolean = false) : PaymentHistoryItems()

    data class SelectedPayment(
        val payment: GiftCardPayment,
        val cards: List<CardToken>? = null,
        var paymentDetails: PaymentDetails? = null,
        val loginHelper: LoginHelper,
        override var showError: Boolean = false
    ) : PaymentHistoryItems()
}
