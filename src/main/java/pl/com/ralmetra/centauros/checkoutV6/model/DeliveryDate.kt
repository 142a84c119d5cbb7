/*
 * Serializable value holding a date and day of week as plain strings plus a price.
 */
package pl.com.ralmetra.centauros.checkoutV6.model

import java.io.Serializable

data class DeliveryDate(
        val date: String,
        val dayOfWeek: String,
        val price: Double
) : Serializable
