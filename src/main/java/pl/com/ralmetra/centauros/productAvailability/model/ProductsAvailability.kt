/*
 * Pairs a product id with its per-shop ShopAvailability entries.
 */
package pl.com.ralmetra.centauros.productAvailability.model

data class ProductsAvailability(
    val productId: Int,
    val shops: MutableList<ShopAvailability>
)
