/*
 * Marks an element type that exposes an optional, nullable title.
 */
package pl.com.ralmetra.centauros.dashboard.domain.model.dashboardElements

interface DashboardTitleProvider {
    val title: String?
}
