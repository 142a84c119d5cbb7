/*
 * One shop's availability level for a product. productId may be null, while shop and level are
 * required. It is Serializable so it can travel in a Bundle.
 */
package pl.com.ralmetra.centauros.productAvailability.model

import java.io.Serializable
import pl.com.ralmetra.centauros.productAvailability.enums.ProductAvailabilityTypes

data class ProductSingleAvailability(
    var productId: Int?,
    var shop: Shop,
    var productAvailability: ProductAvailabilityTypes
) : Serializable
