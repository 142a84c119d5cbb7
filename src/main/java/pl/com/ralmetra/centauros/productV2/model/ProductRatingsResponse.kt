/*
 * Wraps a list of ProductRatings that may be null, so callers must null-check it before iterating.
 */
package pl.com.ralmetra.centauros.productV2.model

data class ProductRatingsResponse(
    val productRatings: List<ProductRatings>?
)
