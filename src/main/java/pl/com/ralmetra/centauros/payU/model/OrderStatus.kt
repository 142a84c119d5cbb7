/*
 * Pairs an order id with its status string; both are nullable.
 */
package pl.com.ralmetra.centauros.payU.model

class OrderStatus 
(
    val orderId: String?,
    val status: String?
)
