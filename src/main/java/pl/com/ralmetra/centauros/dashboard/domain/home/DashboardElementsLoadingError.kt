/*
 * Error state pairing the Throwable with the same elements, order list and optional modal that the
 * loaded state holds.
 */
package pl.com.ralmetra.centauros.dashboard.domain.home

import pl.com.ralmetra.centauros.dashboard.domain.model.dashboardElements.DashboardElement

data class DashboardElementsLoadingError(
    val error: Throwable,
    val elements: List<DashboardElement>,
    val order: List<String>,
    val modal: DashboardElement?
) : DashboardHomeElementsState()
