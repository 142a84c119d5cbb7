/*
 * Bundles a title, one media item and products, plus an optional article and redirect, into a
 * dashboard module.
 */
package pl.com.ralmetra.centauros.dashboard.network.model

data class DashboardPerfectWithModuleResponse(
    val title: String,
    val media: DashboardMediaResponse,
    val products: List<DashboardProductResponse>,
    val article: DashboardArticlesResponse?,
    val redirect: DashboardRedirectResponse?
)
