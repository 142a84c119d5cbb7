/*
 * Wraps the user's gift cards as a list of GiftCardItem values.
 */
package pl.com.ralmetra.centauros.checkout.model

data class GiftCardListResponse(
	val userCards: List<GiftCardItem>
)
