/*
 * Holds a list of per-product availability entries, one ProductsAvailability for each product.
 */
package pl.com.ralmetra.centauros.productAvailability.model

data class ProductsAvailabilityResponse(
    val products: MutableList<ProductsAvailability>
)
