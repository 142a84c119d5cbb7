/*
 * Payment types with their numeric ids and whether each one goes through PayU; the ids are not
 * contiguous, so the lookup scans by id.
 */
package pl.com.ralmetra.centauros.paymentManager.models

enum class PaymentType(val id: Int, val payU: Boolean) {
    BANK_P24(id = 1, payU = false),
    BANK_PAYU(id = 5, payU = true),
    BLIK(id = 6, payU = true),
    BLIK_ONE_CLICK(id = 11, payU = true),
    CARD(id = 7, payU = true),
    G_PAY(id = 8, payU = true),
    PERSONAL(id = 2, payU = false),
    BLIK_CARD_P24(id = 3, payU = false),
    APPLE_PAY(id = 9, payU = false),
    GIFT_CARD(id = 12, payU = false);

    companion object {
        fun getByPaymentTypeId(paymentTypeId: Int?): PaymentType? {
            // Returns null for a null id or for an unlisted one such as 4 or 10.
            return PaymentType.values().find { paymentTypeId != null && it.id == paymentTypeId }
        }
    }
}
