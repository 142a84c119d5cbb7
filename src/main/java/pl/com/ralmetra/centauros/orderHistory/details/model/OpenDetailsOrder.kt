/*
 * Pairs an order id with an OrderHistoryType value, both required.
 */
package pl.com.ralmetra.centauros.orderHistory.details.model

data class OpenDetailsOrder(
    val type: OrderHistoryType,
    val orderId: Int
)
