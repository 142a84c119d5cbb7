/*
 * Models a favorite as either empty or holding its metadata, so a when over the sealed class
 * covers both cases.
 */
package pl.com.ralmetra.centauros.profile.model

import pl.com.ralmetra.centauros.favorite.model.FavoriteMetadata

sealed class Favorite {
    object EmptyFavorite : Favorite()
    data class FavoriteData(val favoriteMetadata: FavoriteMetadata) : Favorite()
}
