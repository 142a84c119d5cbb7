/*
 * One page of favorite products: the page number, a nullable product list, total pages, and
 * mutable totalProducts and maxFavourites, all defaulting to zero or empty.
 */
package pl.com.ralmetra.centauros.favorite.model

import pl.com.ralmetra.centauros.productV2.model.SliderProduct

data class FavoriteProductResponse(
    val page: Int = 0,
    val products: List<SliderProduct>? = emptyList(),
    val totalPages: Int = 0,
    var totalProducts: Int = 0,
    var maxFavourites: Int = 0
)
