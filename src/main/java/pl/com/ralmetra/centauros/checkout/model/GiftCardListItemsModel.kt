package pl.com.ralmetra.centauros.checkout.model

/**
 * A row of the checkout's gift card list: a card (GiftCardItem) or the tile that adds one.
 */
sealed class GiftCardListItemsModel {
    class AddGiftCardItem : GiftCardListItemsModel()
}
