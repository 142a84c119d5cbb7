/*
 * Named bank entries with numeric ids, read by Bank.iconResource.
 */
package pl.com.ralmetra.centauros.payment.model

enum class BankId(val id: Int) {
    PayPo(227)
}
