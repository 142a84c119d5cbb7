/*
 * Holds one user gift card's details plus mutable selection state, as a GiftCardListItemsModel
 * subclass.
 */
package pl.com.ralmetra.centauros.checkout.model

data class GiftCardItem(
	val cardId: Int,
	val cardNumberMask: String,
	val cardBalance: Double,
	val cardExpireDate: String,
	val cardImageUrl: String,
	val cardIsActive: Boolean,
	val cardIsExpired: Boolean,
	val cardIsExpiredSoon: Boolean,
	val cardIsOnlyForUse: Boolean,
	var cardStatusDesc: String = "",
	var cardAddTypeId: Int,
	var cardBalanceRemaining: Double = cardBalance,
	var cardIsSelected: Boolean = false,
	var selectedOrderCard: Int = 0
):GiftCardListItemsModel()
