/*
 * Grouped history payload holding a list of orders and an optional savings summary.
 */
package pl.com.ralmetra.centauros.orderHistory.list.model

data class ResponseGroupedHistory(
    val orders: List<ItemList>,
    val savings: Savings?
)
