/*
 * Wraps a MostViewed tree as a list item with view type 0.
 */
package pl.com.ralmetra.centauros.categoryV6.model

import pl.com.ralmetra.centauros.catalogV6.model.BaseHolder

class MostViewedHolder(val category: MostViewed) : BaseHolder {
    override val viewType: Int = 0

    override fun areContentsSame(newItem: Any): Boolean {
        if (newItem !is MostViewedHolder) return false
        // Matches when both the root ids and the ids of the deepest last children are equal.
        return category.id == newItem.category.id && category.lastChildren().id == newItem.category.lastChildren().id
    }
}
