/*
 * Serializable favorite category whose id and name are both nullable, defaulting to 0 and empty.
 */
package pl.com.ralmetra.centauros.favorite.model

import java.io.Serializable

data class FavoriteCategory(val id: Int? = 0, val name: String? = ""): Serializable
