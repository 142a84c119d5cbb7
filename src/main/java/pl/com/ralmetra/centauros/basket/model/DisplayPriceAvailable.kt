/*
 * Same three fields as DisplayPrice, declared as a separate Serializable type.
 */
package pl.com.ralmetra.centauros.basket.model

import java.io.Serializable

data class DisplayPriceAvailable(
    val totalPrice: Double,
    val totalOldPrice: Double?,
    val priceType: PriceType?,
) : Serializable
