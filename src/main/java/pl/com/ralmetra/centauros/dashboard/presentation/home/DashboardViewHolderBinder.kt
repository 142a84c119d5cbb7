/*
 * Contract for view holders that bind one kind of dashboard element and report clicks through a
 * callback.
 */
package pl.com.ralmetra.centauros.dashboard.presentation.home

import pl.com.ralmetra.centauros.dashboard.domain.model.dashboardElements.DashboardElement

interface DashboardViewHolderBinder<T : DashboardElement> {
    fun bind(element: T, onItemClick: (DashboardElement) -> Unit)
}
