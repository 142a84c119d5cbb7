/*
 * Request wrapper holding a mutable list of integers under data, used for adding favorites.
 */
package pl.com.ralmetra.centauros.favorite.model

data class AddToFavoriteRequest(val data: MutableList<Int>)
