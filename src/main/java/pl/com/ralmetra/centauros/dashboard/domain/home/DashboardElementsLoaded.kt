/*
 * State holding the dashboard elements, a list of string keys for their order, an optional modal
 * element and a message that defaults to null.
 */
package pl.com.ralmetra.centauros.dashboard.domain.home

import pl.com.ralmetra.centauros.dashboard.domain.model.dashboardElements.DashboardElement

data class DashboardElementsLoaded(
    val elements: List<DashboardElement>,
    val order: List<String>,
    val modal: DashboardElement?,
    val message: String? = null
) : DashboardHomeElementsState()
