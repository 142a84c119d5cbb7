/*
 * Product totals for favorites, overall and promotional, held as two plain integers.
 */
package pl.com.ralmetra.centauros.favorite.model

data class FavoriteMetadata(
    val totalProductsCount: Int,
    val totalPromotionalProductsCount: Int
)
