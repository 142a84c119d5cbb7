/*
 * Catalog row for an empty result, carrying a nullable search phrase; any same-type row counts as
 * unchanged.
 */
package pl.com.ralmetra.centauros.catalogV6.model

import pl.com.ralmetra.centauros.catalogV6.adapters.CatalogAdapter

open class EmptyBaseViewHolder(val searchPhrase: String?) : BaseHolder {
    override val viewType: Int get() = CatalogAdapter.ViewType.EMPTY_RESULT.ordinal

    override fun areContentsSame(newItem: Any): Boolean {
        return true
    }
}
