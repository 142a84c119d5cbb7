/*
 * Row kinds for the card list; rows are equal by class, except card rows, whose data class
 * compares their card.
 */
package pl.com.ralmetra.centauros.payment.model

sealed class CardHolderContainer {
    class AddPaymentCardItem : CardHolderContainer()
    data class PaymentCardItem(val card: CardToken) : CardHolderContainer()
    class ButtonPaymentCardItem : CardHolderContainer()

    /**
     * Equal rows also hash alike, because hashCode uses the class too.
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
