package pl.com.ralmetra.centauros.checkoutV6.model

/**
 * One invoice form message from shipping/messages; id is an InvoiceMessageType id.
 */
data class InvoiceMessage(val id: String, val value: String?)
