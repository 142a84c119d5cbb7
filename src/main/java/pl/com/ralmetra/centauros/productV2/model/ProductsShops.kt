package pl.com.ralmetra.centauros.productV2.model

/**
 * Data class representing a product and its shop number.
 *
 * @property productId The ID of the product.
 * @property shopNumber The shop number where the product is available.
 */
data class ProductsShops(
        val productId: Int,
        val shopNumber: Int
)
