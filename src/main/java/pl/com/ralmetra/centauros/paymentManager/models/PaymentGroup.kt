/*
 * Enumerates payment groups keyed by numeric id, with a lookup from a nullable id.
 */
package pl.com.ralmetra.centauros.paymentManager.models

enum class PaymentGroup(val id: Int) {
    BANK(1),
    PERSONAL(2),
    BLIK_CARD_P24(3),
    BLIK(4),
    CARD(5),
    G_PAY(6),
    APPLE_PAY(7),
    BLIK_ONE_CLICK(8);

    companion object {
        fun getPaymentType(id: Int?): PaymentGroup? {
            // A null or unmatched id yields null; for example, 3 gives BLIK_CARD_P24.
            return values().find { id != null && it.id == id }
        }
    }
}
