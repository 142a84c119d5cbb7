/*
 * Serializable pair of delivery type id and price, both defaulting to zero, and only the id can be
 * reassigned.
 */
package pl.com.ralmetra.centauros.checkoutV6.model

import java.io.Serializable

data class DeliveryByPayment(
        var deliveryTypeId: Int = 0,
        val price: Double = 0.0
) : Serializable
