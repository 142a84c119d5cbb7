/*
 * Marks an element type that exposes an integer index.
 */
package pl.com.ralmetra.centauros.dashboard.domain.model.dashboardElements

interface DashboardIndexProvider {
    val index: Int
}
