/*
 * Pairs each payment group with a numeric id; the lookup returns the matching entry, or null for a
 * null or unknown id.
 */
package pl.com.ralmetra.centauros.takeAndGo.payment.model

enum class TakeAndGoPaymentGroup(val paymentGroupId: Int) {
    BANK(1),
    PERSONAL(2),
    BLIK_CARD_P24(3),
    BLIK(4),
    BLIK_ONE_CLICK(8),
    CARD(5),
    G_PAY(6),
    APPLE_PAY(7);

    companion object {
        fun getByPaymentGroupId(id: Int?): TakeAndGoPaymentGroup? {
            return entries.firstOrNull { it.paymentGroupId == id }
        }
    }
}
