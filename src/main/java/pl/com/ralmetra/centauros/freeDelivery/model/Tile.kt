/*
 * One tile's texts, its TileImage, a button URL and delivery text.
 */
package pl.com.ralmetra.centauros.freeDelivery.model

data class Tile(
    val title: String,
    val description: String,
    val image: TileImage,
    val fullButtonUrl: String,
    val deliveryText: String
)
