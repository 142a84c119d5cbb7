/*
 * Callbacks from the card list rows: add a new card, or open one by its token.
 */
package pl.com.ralmetra.centauros.paymentCardList.adapter

import pl.com.ralmetra.centauros.payment.model.CardToken

interface PaymentCardListListener {

    fun addCard()

    fun openCard(card: CardToken)
}
