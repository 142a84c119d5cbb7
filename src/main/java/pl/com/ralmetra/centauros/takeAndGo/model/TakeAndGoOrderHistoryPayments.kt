/*
 * Pairs a payment name with its amount; either may be null.
 */
package pl.com.ralmetra.centauros.takeAndGo.model

data class TakeAndGoOrderHistoryPayments(
    val name: String?,
    val value: Double?
)
