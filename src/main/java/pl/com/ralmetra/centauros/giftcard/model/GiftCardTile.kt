/*
 * Holds the name, image path and url of one gift card tile.
 */
package pl.com.ralmetra.centauros.giftcard.model

data class GiftCardTile (
    val name: String,
    val imgPath: String,
    val url: String
)
