/*
 * Unlike DisplayPrice, every field here is non-null, including priceType.
 */
package pl.com.ralmetra.centauros.basket.model

import java.io.Serializable

data class DisplayPriceOld(
    val price: Double,
    val oldPrice: Double,
    val total: Double,
    val priceType: PriceType
)  : Serializable
