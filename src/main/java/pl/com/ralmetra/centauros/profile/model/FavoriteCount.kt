/*
 * Holds two fixed counts: total products and total promotional products.
 */
package pl.com.ralmetra.centauros.profile.model

class FavoriteCount(
    val totalProductsCount: Int,
    val totalPromotionalProductsCount: Int
)
