/*
 * State that carries only a list of elements, with no order, modal or message.
 */
package pl.com.ralmetra.centauros.dashboard.domain.home

import pl.com.ralmetra.centauros.dashboard.domain.model.dashboardElements.DashboardElement

data class DashboardElementsLoading(
    val elements: List<DashboardElement>
) : DashboardHomeElementsState()
