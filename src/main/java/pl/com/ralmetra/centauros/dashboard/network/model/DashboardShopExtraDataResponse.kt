/*
 * Wraps the dashboard product list, which defaults to empty when no list is passed.
 */
package pl.com.ralmetra.centauros.dashboard.network.model

data class DashboardShopExtraDataResponse(
    val products: List<DashboardProductResponse> = emptyList()
)
