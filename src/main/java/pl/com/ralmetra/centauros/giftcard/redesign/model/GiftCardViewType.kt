/*
 * Gift card view kinds; declaration order fixes each constant's ordinal.
 */
package pl.com.ralmetra.centauros.giftcard.redesign.model

enum class GiftCardViewType {
    TOP_INFORMATION,
    CARD_PERSONALIZATION,
    DATA_CONTACT,
    DATA_BILLING,
    PAYMENTS,
    PAYMENTS_SELECTED,
    AGREEMENTS,
    VALID
}
