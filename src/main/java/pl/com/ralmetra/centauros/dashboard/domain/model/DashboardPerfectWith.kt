/*
 * Groups a titled media item with its products and an optional article and redirect.
 */
package pl.com.ralmetra.centauros.dashboard.domain.model

data class DashboardPerfectWith(
    val title: String,
    val media: DashboardMedia,
    val products: List<DashboardProduct>,
    val article: DashboardArticle?,
    val redirect: DashboardRedirect?
)
