/*
 * Wraps an AplaModel as a list item that uses the APLA view type of CatalogProductsAdapter and
 * always reports its contents as unchanged against any new item.
 */
package pl.com.ralmetra.centauros.dashboardCatalog.model

import pl.com.ralmetra.centauros.catalogV6.model.BaseHolder
import pl.com.ralmetra.centauros.dashboard.domain.model.AplaModel
import pl.com.ralmetra.centauros.dashboardCatalog.adapter.CatalogProductsAdapter

class DashboardAplaHolder(
        val apla: AplaModel
) : BaseHolder {

    override val viewType: Int = CatalogProductsAdapter.ViewType.APLA.ordinal

    override fun areContentsSame(newItem: Any): Boolean = true

}
