/*
 * Models each payment option shown at checkout as one subtype of a sealed hierarchy. Each subtype
 * carries its tile, its display text and a mutable selection flag, and the bank and card variants
 * also hold their selectable lists.
 */
package pl.com.ralmetra.centauros.checkoutV6.model

import pl.com.ralmetra.centauros.payment.model.Bank
import pl.com.ralmetra.centauros.payment.model.PaymentTile

sealed class CheckoutPaymentItems {
    /**
     * Every subtype declares this as a constructor var, so an existing item's selection can be
     * changed without copying it.
     */
    abstract var isSelectedPayment: Boolean
    /**
     * Treats any two objects of the same runtime class as equal, whatever their fields; the data
     * subtypes below generate their own property-based equals and hashCode instead.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (javaClass != other?.javaClass) return false
        return true
    }

    override fun hashCode(): Int {
        return javaClass.hashCode()
    }

    data class BankItem(
        val pTile: PaymentTile,
        val paymentText: String,
        override var isSelectedPayment: Boolean,
        var bankList: List<Bank>,
        var selectedBank: Bank?,
        ) :
        CheckoutPaymentItems() {
    }
    data class BlikItem(
        val pTile: PaymentTile,
        val paymentText: String,
        override var isSelectedPayment: Boolean,
    ) :
        CheckoutPaymentItems() {
    }

    data class BlikOneClickItem(
        val pTile: PaymentTile,
        val paymentText: String,
        var isRegister: Boolean,
        override var isSelectedPayment: Boolean,
        var refreshAllView: Boolean,
        var isShow: Boolean
    ) : CheckoutPaymentItems() {
    }

    data class CardItem(
        val pTile: PaymentTile,
        val paymentText: String,
        override var isSelectedPayment: Boolean,
        var cardList: List<CardHolder>
    ) :
        CheckoutPaymentItems() {
    }

    data class CashItem(
        val pTile: PaymentTile,
        val paymentText: String,
        override var isSelectedPayment: Boolean
    ) :
        CheckoutPaymentItems() {
    }
    data class GpayItem(
        val pTile: PaymentTile,
        val paymentText: String,
        override var isSelectedPayment: Boolean
    ) :
        CheckoutPaymentItems() {
    }

}
