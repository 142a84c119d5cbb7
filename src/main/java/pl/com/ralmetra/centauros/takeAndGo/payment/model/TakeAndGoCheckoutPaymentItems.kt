/*
 * Models the rows of the checkout payment list as one sealed subtype per method: card, BLIK, BLIK
 * one-click and Gpay. Each row carries its payment item and a mutable selection flag, and card
 * rows also hold the saved card list.
 */
package pl.com.ralmetra.centauros.takeAndGo.payment.model

import pl.com.ralmetra.centauros.checkoutV6.model.CardHolder

sealed class TakeAndGoCheckoutPaymentItems {

    abstract var payment: TakeAndGoPaymentItem
    abstract var isSelectedPayment: Boolean

    /**
     * Compares only the runtime class, but each data subclass generates its own field-based equals
     * and hashCode, which take precedence over these two.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (javaClass != other?.javaClass) return false
        return true
    }

    override fun hashCode(): Int {
        return javaClass.hashCode()
    }

    data class CardItem(
        override var payment: TakeAndGoPaymentItem,
        override var isSelectedPayment: Boolean,
        var cardList: List<CardHolder>,
    ) : TakeAndGoCheckoutPaymentItems()

    data class BlikItem(
        val blikCode: String?,
        override var payment: TakeAndGoPaymentItem,
        override var isSelectedPayment: Boolean,
    ): TakeAndGoCheckoutPaymentItems()

    /**
     * Holds two payment items, payment and paymentV2, and a nullable isRegister that leaves a
     * third, unset state besides true and false.
     */
    data class BlikOneClickItem(
        val blikCode: String?,
        override var payment: TakeAndGoPaymentItem,
        val paymentV2: TakeAndGoPaymentItem,
        var isRegister: Boolean?,
        override var isSelectedPayment: Boolean,
        var refreshAllView: Boolean,
    ): TakeAndGoCheckoutPaymentItems()

    data class GpayItem(
        override var payment: TakeAndGoPaymentItem,
        override var isSelectedPayment: Boolean,
    ): TakeAndGoCheckoutPaymentItems()
}
