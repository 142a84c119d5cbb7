/*
 * Wraps delivery Messages as one case of the DeliveryInfoItems hierarchy.
 */
package pl.com.ralmetra.centauros.basket.model

import pl.com.ralmetra.centauros.delivery.model.Messages

data class DeliveryInfo(
    val data: Messages
) : DeliveryInfoItems()
