/*
 * Catalog row for a progress indicator; it holds no data, so any same-type row counts as
 * unchanged.
 */
package pl.com.ralmetra.centauros.catalogV6.model

import pl.com.ralmetra.centauros.catalogV6.adapters.CatalogAdapter

class ProgressHolder : BaseHolder {
    override val viewType get() = CatalogAdapter.ViewType.PROGRESS.ordinal
    override fun areContentsSame(newItem: Any): Boolean {
        return true
    }
}
