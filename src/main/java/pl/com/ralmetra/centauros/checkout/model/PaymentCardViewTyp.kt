/*
 * Two view variants, CARD and ADD, for payment card list items.
 */
package pl.com.ralmetra.centauros.checkout.model

enum class PaymentCardViewTyp {
    CARD,
    ADD
}
