package pl.com.ralmetra.centauros.checkoutV6.model

/**
 * One delivery text from the server; id is a DeliveryMessagesType type string.
 */
data class DeliveryMessages(val id: String, val value: String?)
