/*
 * Lets dashboard elements expose an optional, nullable analytics name.
 */
package pl.com.ralmetra.centauros.dashboard.domain.model.dashboardElements

interface DashboardAnalyticsNameProvider {
    val analyticsName: String?
}
