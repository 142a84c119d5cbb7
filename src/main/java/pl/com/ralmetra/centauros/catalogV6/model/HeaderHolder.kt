/*
 * Catalog header row holding a title; it counts as unchanged only when the new row has an equal
 * title.
 */
package pl.com.ralmetra.centauros.catalogV6.model

import pl.com.ralmetra.centauros.catalogV6.adapters.CatalogAdapter

class HeaderHolder(val title: String) : BaseHolder {
    override val viewType: Int get() = CatalogAdapter.ViewType.HEADER.ordinal

    override fun areContentsSame(newItem: Any): Boolean {
        return (newItem as? HeaderHolder)?.title == title
    }
}
