/*
 * Nullable category list defaulting to empty, plus an isAnyInPromotion flag with no default.
 */
package pl.com.ralmetra.centauros.favorite.model

data class FavoriteCategoryResponse(
    val categories: List<FavoriteCategory>? = emptyList(),
    val isAnyInPromotion: Boolean
)
