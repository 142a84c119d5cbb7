/*
 * Actions on the gift card list: picking a card, deleting a card, or adding a new one.
 */
package pl.com.ralmetra.centauros.checkout.interfaces

import pl.com.ralmetra.centauros.checkout.model.GiftCardItem

interface GiftCardListListener {
    fun onClickGiftCard(card: GiftCardItem)
    fun onClickDeleteGiftCard(card: GiftCardItem)
    fun onClickAddNewGiftCard()
}
