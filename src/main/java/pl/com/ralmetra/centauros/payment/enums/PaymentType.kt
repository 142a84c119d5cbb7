package pl.com.ralmetra.centauros.payment.enums

/**
 * @param payU is set to true when the payment is PayU based, otherwise the flag is set to false.
 */
enum class PaymentType(val paymentTypeId: Int, val payU: Boolean) {
    BANK_P24(1, false),
    BANK_PAYU(5, true),
    BLIK(6, true),
    BLIK_ONE_CLICK(11, true),
    CARD(7, true),
    G_PAY(8, true),
    PERSONAL(2, false),
    BLIK_CARD_P24(3, false),
    APPLE_PAY(9, false);

    companion object {
        /**
         * Linear scan over all constants; returns null for an unknown id. Ids do not follow
         * declaration order, so ordinal is not a substitute.
         */
        fun getByPaymentTypeId(paymentTypeId: Int): PaymentType? {
            values().forEach { paymentType ->
                if (paymentType.paymentTypeId == paymentTypeId) {
                    return paymentType
                }
            }
            return null
        }
    }
}
