/*
 * Pairs an optional message text with a flag marking it as positive.
 */
package pl.com.ralmetra.centauros.orderHistory.details.model

data class MessageInfo(
        val msg: String?,
        val isPositive: Boolean
)
