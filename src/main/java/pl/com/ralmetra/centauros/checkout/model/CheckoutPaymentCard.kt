/*
 * Payment card list entry: the Add placeholder or a Card wrapping a CardToken.
 */
package pl.com.ralmetra.centauros.checkout.model

import pl.com.ralmetra.centauros.payment.model.CardToken

sealed class CheckoutPaymentCard {
    object Add: CheckoutPaymentCard()
    data class Card(val card: CardToken): CheckoutPaymentCard()

    /**
     * Class-only equality; the data class Card generates its own from card.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (javaClass != other?.javaClass) return false
        return true
    }

    override fun hashCode(): Int {
        return javaClass.hashCode()
    }
}
