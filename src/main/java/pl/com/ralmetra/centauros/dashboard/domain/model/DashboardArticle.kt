/*
 * Mutable article id, image URL and title; any field may be null.
 */
package pl.com.ralmetra.centauros.dashboard.domain.model

data class DashboardArticle(
    var articleId: String?,
    var imageUrl: String?,
    var articleTitle: String?,
)
