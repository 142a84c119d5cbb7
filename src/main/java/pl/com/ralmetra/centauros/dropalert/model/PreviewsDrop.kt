/*
 * Flat immutable record of a drop's name, image URL and id.
 */
package pl.com.ralmetra.centauros.dropalert.model

data class PreviewsDrop(
	val name:String,
	val imageUrl:String,
	val id:String
)
