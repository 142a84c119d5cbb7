/*
 * Splits products into available and unavailable lists, each with its own quantity and cart count.
 * Unlike ProductAvailability, this class does not implement Serializable.
 */
package pl.com.ralmetra.centauros.checkoutV6.model

data class ProductsAvailability(
    val productsAvailableIn: List<ProductAvailability>?,
    val productsNotAvailableIn: List<ProductAvailability>?,
    val productsAvailableInQuantity: Int?,
    val productsNotAvailableInQuantity: Int?,
    val numberOfAvailableProductsInCart: Int?,
    val numberOfNoAvailableProductsInCart: Int?
)
