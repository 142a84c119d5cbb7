/*
 * Catalog row wrapping an inspiration Content; contents match only when the new row is an
 * InspirationHolder whose content id equals this one's.
 */
package pl.com.ralmetra.centauros.catalogV6.model

import pl.com.ralmetra.centauros.catalogV6.adapters.CatalogAdapter
import pl.com.ralmetra.centauros.inspiration.model.Content

open class InspirationHolder(val value: Content) : BaseHolder {
    override val viewType: Int get() = CatalogAdapter.ViewType.INSPIRATION.ordinal

    override fun areContentsSame(newItem: Any): Boolean {
        return newItem is InspirationHolder && newItem.value.id == value.id
    }
}
