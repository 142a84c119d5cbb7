/*
 * Holds a mutable sharer count and an avatar string, neither of them nullable.
 */
package pl.com.ralmetra.centauros.listplus.model

data class SharingSummary(var totalSharersCount: Int, var avatar: String)
