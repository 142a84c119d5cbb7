/*
 * Lists two payment operators keyed by id; the lookup returns null when the id is null or matches
 * neither.
 */
package pl.com.ralmetra.centauros.paymentManager.models

enum class PaymentOperator(val id: Int) {
    P24(1), PAY_U(2);

    companion object {
        fun getPaymentType(id: Int?): PaymentOperator? {
            return values().find { id != null && it.id == id }
        }
    }
}
