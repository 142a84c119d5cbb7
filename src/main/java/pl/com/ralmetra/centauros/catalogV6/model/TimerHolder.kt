/*
 * Catalog row wrapping a timer dashboard element; areContentsSame returns true, so same-type rows
 * never count as changed.
 */
package pl.com.ralmetra.centauros.catalogV6.model

import pl.com.ralmetra.centauros.catalogV6.adapters.CatalogAdapter
import pl.com.ralmetra.centauros.dashboard.domain.model.dashboardElements.TimerDashboardElement

class TimerHolder(val timer: TimerDashboardElement) : BaseHolder {
    override val viewType get() = CatalogAdapter.ViewType.TIMER.ordinal
    override fun areContentsSame(newItem: Any) = true
}
