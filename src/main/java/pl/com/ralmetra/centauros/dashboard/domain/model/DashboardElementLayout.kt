/*
 * Pairs a dashboard action with the view type that displays it.
 */
package pl.com.ralmetra.centauros.dashboard.domain.model

import java.io.Serializable

data class DashboardElementLayout(
    val dashboardAction: DashboardHomeAction,
    val viewType: DashboardViewType
) : Serializable
