/*
 * Immutable content record pairing a numeric id with an image URL and a name.
 */
package pl.com.ralmetra.centauros.suggestion.model

data class Content(val id: Int, val imageUrl: String, val name: String)
