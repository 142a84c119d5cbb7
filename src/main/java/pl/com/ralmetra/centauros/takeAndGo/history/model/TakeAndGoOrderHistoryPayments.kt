/*
 * Pairs a payment name with its amount, and either may be null.
 */
package pl.com.ralmetra.centauros.takeAndGo.history.model

data class TakeAndGoOrderHistoryPayments(
    val name: String?,
    val value: Double?
)
