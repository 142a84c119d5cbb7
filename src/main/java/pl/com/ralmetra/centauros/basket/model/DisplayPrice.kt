/*
 * Holds a basket total, an optional previous total and a price type.
 */
package pl.com.ralmetra.centauros.basket.model

import java.io.Serializable

data class DisplayPrice(
    val totalPrice: Double,
    val totalOldPrice: Double?,
    val priceType: PriceType?
) : Serializable
