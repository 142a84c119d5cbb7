/*
 * Pairs a title with the list of products that a module offers.
 */
package pl.com.ralmetra.centauros.dashboard.network.model

data class DashboardAddProductsModuleResponse(
    val title: String,
    val products: List<DashboardProductResponse>
)
