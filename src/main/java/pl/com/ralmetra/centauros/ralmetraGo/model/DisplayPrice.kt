/*
 * Serializable display price: a total, an optional old total, a price type and optional unit price
 * text.
 */
package pl.com.ralmetra.centauros.ralmetraGo.model

import java.io.Serializable
import pl.com.ralmetra.centauros.basket.model.PriceType

data class DisplayPrice(
        val total: Double,
        val totalOldPrice: Double?,
        val priceType: PriceType,
        val unitPrice: String?
): Serializable
