/*
 * Catalog row of APLA type wrapping an AplaModel; areContentsSame returns true, so same-type rows
 * never count as changed.
 */
package pl.com.ralmetra.centauros.catalogV6.model

import pl.com.ralmetra.centauros.catalogV6.adapters.CatalogAdapter
import pl.com.ralmetra.centauros.dashboard.domain.model.AplaModel

class AplaHolder(val apla: AplaModel) : BaseHolder {
    override val viewType: Int get() = CatalogAdapter.ViewType.APLA.ordinal

    override fun areContentsSame(newItem: Any): Boolean {
        return true
    }
}
