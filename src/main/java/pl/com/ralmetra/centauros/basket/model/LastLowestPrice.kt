/*
 * Pairs a price and total with a type from the productV2 enum, not the basket PriceType.
 */
package pl.com.ralmetra.centauros.basket.model

import java.io.Serializable
import pl.com.ralmetra.centauros.productV2.enums.LastLowestPriceType

data class LastLowestPrice(
    val price: Double,
    val total: Double,
    val priceType: LastLowestPriceType
): Serializable
