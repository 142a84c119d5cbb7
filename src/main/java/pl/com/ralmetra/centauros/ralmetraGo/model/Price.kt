/*
 * Serializable price bundle with current and old price, an optional lowest price and a nested
 * DisplayPrice; Java serialization needs every non-null field type to be serializable.
 */
package pl.com.ralmetra.centauros.ralmetraGo.model

import java.io.Serializable
import pl.com.ralmetra.centauros.basket.model.LastLowestPrice

data class Price(
        val price: Double,
        val oldPrice: Double,
        val lastLowestPrice: LastLowestPrice?,
        val displayPrice: DisplayPrice
) : Serializable
