/*
 * Holds a tile's two image URLs, one for mobile, plus alt text.
 */
package pl.com.ralmetra.centauros.freeDelivery.model

data class TileImage(
    val imageUrl: String,
    val imageMobileUrl: String,
    val alt: String
)
