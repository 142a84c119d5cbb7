/*
 * Lists two gift card view kinds, CARD and ADD.
 */
package pl.com.ralmetra.centauros.checkout.model

enum class GiftCardViewType {
	CARD,
	ADD
}
