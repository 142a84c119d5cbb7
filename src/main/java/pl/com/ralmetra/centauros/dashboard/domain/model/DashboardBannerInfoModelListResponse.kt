/*
 * Wraps a list of banner response items in one bars field.
 */
package pl.com.ralmetra.centauros.dashboard.domain.model

data class DashboardBannerInfoModelListResponse(
    val bars: List<DashboardBannerInfoModelResponse>
)
