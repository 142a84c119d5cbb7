/*
 * Wraps the single total savings amount that ResponseGroupedHistory holds.
 */
package pl.com.ralmetra.centauros.orderHistory.list.model

data class Savings(
    val totalSavings: Double,
)
