/*
 * Wraps the list of delivery items in a Serializable response.
 */
package pl.com.ralmetra.centauros.checkout.model

import java.io.Serializable

data class DeliveriesResponse(
    val deliveries: List<DeliveryItem>
) : Serializable
