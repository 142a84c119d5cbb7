package pl.com.ralmetra.centauros.paymentCardList.model

import pl.com.ralmetra.centauros.payment.model.CardToken

/**
 * Data subclasses generate their own equals and hashCode from their properties, so the base
 * versions apply only to a non-data subclass.
 */
sealed class PaymentCardListItemsModel {
    data class AddPaymentCardItem(var isSingle: Boolean = false) : PaymentCardListItemsModel()
    data class PaymentCardItem(val card: CardToken) : PaymentCardListItemsModel()

    // Items of the same concrete type are considered equal unless the subclass overrides this
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (javaClass != other?.javaClass) return false
        return true
    }

    override fun hashCode(): Int = javaClass.hashCode()
}
