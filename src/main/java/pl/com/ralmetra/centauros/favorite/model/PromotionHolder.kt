/*
 * Adapter item for the promotion entry, carrying only its selection state.
 */
package pl.com.ralmetra.centauros.favorite.model

import pl.com.ralmetra.centauros.catalogV6.model.BaseHolder
import pl.com.ralmetra.centauros.favorite.adapter.FavoriteCategoryAdapter

class PromotionHolder(val selected: Boolean) : BaseHolder {
    override val viewType: Int = FavoriteCategoryAdapter.CategoryType.PROMOTION.ordinal

    override fun areContentsSame(newItem: Any): Boolean {
        // Compares only the selected flag and expects newItem to be a PromotionHolder; any other
        // type throws ClassCastException.
        return selected == (newItem as PromotionHolder).selected
    }
}
