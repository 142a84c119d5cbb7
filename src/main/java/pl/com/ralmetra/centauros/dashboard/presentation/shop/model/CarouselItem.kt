/*
 * Pairs an Int named empty with an optional product image, null by default.
 */
package pl.com.ralmetra.centauros.dashboard.presentation.shop.model

data class CarouselItem(
    val empty: Int,
    val productImage: String? = null
)
