/*
 * Payload of payUInitialize: type, content, order id, status and BLIK alternatives, all nullable.
 */
package pl.com.ralmetra.centauros.payU.model

class PayUResponseFlatten 
(
    val type: String?,
    val content: String?,
    val orderId: String?,
    val status: PayUStatus?,
    val alternatives: List<AlternativeBlik>?
)
