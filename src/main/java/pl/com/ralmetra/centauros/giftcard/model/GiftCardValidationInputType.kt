/*
 * Declares an enum of three constants with no fields or behaviour.
 */
package pl.com.ralmetra.centauros.giftcard.model

enum class GiftCardValidationInputType {
    PRICE,
    SERVER_ERROR,
    AGREEMENT
}
