/*
 * Availability of one product across shops, plus an optional main shop; it is Serializable, so it
 * can be put in a Bundle or Intent.
 */
package pl.com.ralmetra.centauros.productAvailability.model

import java.io.Serializable

data class ProductAvailability(
    var productId: Int,
    var shops: MutableList<ProductSingleAvailability>,
    var mainShop: Shop?
) : Serializable
