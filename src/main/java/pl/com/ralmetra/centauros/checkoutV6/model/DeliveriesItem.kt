/*
 * Serializable record of id, quantity and display price, compared by value as a data class.
 */
package pl.com.ralmetra.centauros.checkoutV6.model

import java.io.Serializable

data class DeliveriesItem(
        val id: Int,
        val quantity: Int,
        val displayPrice: Double
) : Serializable
