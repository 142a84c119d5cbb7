/*
 * Maps numeric payment group ids to named payment groups.
 */
package pl.com.ralmetra.centauros.giftcard.model

enum class GiftCardPaymentGroup(val paymentGroupId: Int) {
    BANK(1),
    PERSONAL(2),
    BLIK_CARD_P24(3),
    BLIK(4),
    CARD(5),
    G_PAY(6),
    APPLE_PAY(7),
    BLIK_ONE_CLICK(8);

    companion object {

        /**
         * Scans the values in declaration order. A null or unmatched id, such as 9, finds nothing
         * and returns null.
         */
        fun getByPaymentGroupId(paymentGroupId: Int?): GiftCardPaymentGroup? {
            return values().find {
                (paymentGroupId != null && it.paymentGroupId == paymentGroupId)
            }
        }

    }

}
