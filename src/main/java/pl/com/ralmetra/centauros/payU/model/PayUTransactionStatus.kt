/*
 * Payload of payUStatus: per-order statuses plus an overall call status.
 */
package pl.com.ralmetra.centauros.payU.model

class PayUTransactionStatus 
(
    val orders: List<OrderStatus>?,
    val status: PayUStatus?
)
