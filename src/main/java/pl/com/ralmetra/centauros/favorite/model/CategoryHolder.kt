/*
 * Adapter item for one favorite category in FavoriteCategoryAdapter, carrying its selection state.
 */
package pl.com.ralmetra.centauros.favorite.model

import pl.com.ralmetra.centauros.catalogV6.model.BaseHolder
import pl.com.ralmetra.centauros.favorite.adapter.FavoriteCategoryAdapter

class CategoryHolder(val favoriteCategory: FavoriteCategory, val selected: Boolean) : BaseHolder {
    override val viewType = FavoriteCategoryAdapter.CategoryType.CATEGORY.ordinal

    override fun areContentsSame(newItem: Any): Boolean {
        // Two holders match only when both the category id and the selected flag are equal; the
        // name is not compared.
        return newItem is CategoryHolder && newItem.favoriteCategory.id == favoriteCategory.id && newItem.selected == selected
    }
}
