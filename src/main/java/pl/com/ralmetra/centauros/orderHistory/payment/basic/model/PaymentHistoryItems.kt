/*
 * Closed set of row models for the payment-history screen. Payments holds the tiles with the total
 * price, SelectedPayment the chosen tile with optional cards and details, Agreements the agreement
 * text and list, and Valid only the error flag. Each row has a mutable showError flag that
 * defaults to false. The base class defines equality by runtime class, but every subclass is a
 * data class with its own generated equals.
 */
package pl.com.ralmetra.centauros.orderHistory.payment.basic.model

import pl.com.ralmetra.centauros.basic.helpers.LoginHelper
import pl.com.ralmetra.centauros.checkout.model.PaymentDetails
import pl.com.ralmetra.centauros.checkoutV6.model.OrderAgreement
import pl.com.ralmetra.centauros.payment.model.CardToken
import pl.com.ralmetra.centauros.payment.model.PaymentTile

sealed class PaymentHistoryItems {
    /**
     * Declared var so a row's error state can change after it is built.
     */
    abstract var showError: Boolean

    // Items of the same type are considered equal
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (javaClass != other?.javaClass) return false
        return true
    }

    override fun hashCode(): Int {
        // Hash uses only the class, which matches the base equals.
        return javaClass.hashCode()
    }

    data class Payments(
        val payment: PaymentTile?,
        val payments: MutableList<PaymentTile>,
        val totalPrice: Double,
        override var showError: Boolean = false
    ) : PaymentHistoryItems()

    /**
     * Only paymentDetails is a var here, so details can be added after the row is created.
     */
    data class SelectedPayment(
        val payment: PaymentTile,
        val cards: List<CardToken>? = null,
        var paymentDetails: PaymentDetails? = null,
        val loginHelper: LoginHelper,
        override var showError: Boolean = false
    ) : PaymentHistoryItems()

    data class Agreements(
        val agreement: String,
        val agreements: MutableList<OrderAgreement>,
        val loginHelper: LoginHelper,
        override var showError: Boolean = false
    ) : PaymentHistoryItems()

    data class Valid(
        override var showError: Boolean = false
    ) : PaymentHistoryItems()
}
