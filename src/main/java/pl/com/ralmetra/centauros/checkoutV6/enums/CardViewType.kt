/*
 * Lists four card view kinds, each a card or an add-card entry in two variants.
 */
package pl.com.ralmetra.centauros.checkoutV6.enums

enum class CardViewType { CARD, ADD_CARD, CARD_RALMETRA_GO, ADD_CARD_RALMETRA_GO }
