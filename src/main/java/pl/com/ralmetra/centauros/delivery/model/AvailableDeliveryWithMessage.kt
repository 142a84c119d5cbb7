/*
 * Holds a mutable integer type together with its Messages.
 */
package pl.com.ralmetra.centauros.delivery.model

data class AvailableDeliveryWithMessage(
    var type: Int,
    val messages: Messages
)
