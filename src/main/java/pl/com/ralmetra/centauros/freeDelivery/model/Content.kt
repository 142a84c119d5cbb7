/*
 * Section title plus an ordered list of tiles, which may be empty.
 */
package pl.com.ralmetra.centauros.freeDelivery.model

data class Content(
    val title: String,
    val tiles: List<Tile>
)
