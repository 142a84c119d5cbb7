/*
 * Holds a courier's price and total price, both nullable and serializable.
 */
package pl.com.ralmetra.centauros.basket.model

import java.io.Serializable

data class CourierPrice(
    val price: Double?,
    val totalPrice: Double?
) : Serializable
