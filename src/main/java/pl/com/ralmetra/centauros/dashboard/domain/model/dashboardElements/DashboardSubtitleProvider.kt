/*
 * Marks an element type that exposes an optional, nullable subtitle.
 */
package pl.com.ralmetra.centauros.dashboard.domain.model.dashboardElements

interface DashboardSubtitleProvider {
    val subtitle: String?
}
