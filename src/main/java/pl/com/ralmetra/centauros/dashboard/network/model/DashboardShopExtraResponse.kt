/*
 * Wraps a single non-null DashboardShopExtraSlideResponse in its data field.
 */
package pl.com.ralmetra.centauros.dashboard.network.model

data class DashboardShopExtraResponse(
    val data: DashboardShopExtraSlideResponse
)
