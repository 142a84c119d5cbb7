/*
 * Maps numeric payment group ids to named groups.
 */
package pl.com.ralmetra.centauros.takeAndGo.enums

enum class TakeAndGoPaymentGroup(val paymentGroupId: Int) {
    BANK(1),
    PERSONAL(2),
    BLIK_CARD_P24(3),
    BLIK(4),
    CARD(5),
    G_PAY(6),
    APPLE_PAY(7);

    companion object {
        /**
         * Scans values in order; an unknown id gives null.
         */
        fun getByPaymentGroupId(id: Int): TakeAndGoPaymentGroup? {
            return TakeAndGoPaymentGroup.values().firstOrNull {
                it.paymentGroupId == id
            }
        }
    }
}
