/*
 * Click callbacks for the card list rows; only picking a card carries data, which is its
 * CardToken.
 */
package pl.com.ralmetra.centauros.payment.adapters

import pl.com.ralmetra.centauros.payment.model.CardToken

interface CardAdapterActionListener {
    fun onClickCard(token: CardToken)
    fun onClickDeleteCard()
    fun onClickNewCard()
    fun onClickSaveCard()
}
