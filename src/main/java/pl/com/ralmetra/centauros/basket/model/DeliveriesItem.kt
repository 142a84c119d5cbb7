/*
 * Pairs an item id and quantity with its displayed total price.
 */
package pl.com.ralmetra.centauros.basket.model

import java.io.Serializable

data class DeliveriesItem(
    val id: Int,
    val quantity: Int,
    val displayTotalPrice: Double
) : Serializable
