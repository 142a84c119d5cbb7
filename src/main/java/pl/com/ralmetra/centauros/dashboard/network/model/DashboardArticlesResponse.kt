/*
 * Holds one article's id, image address and title, each nullable and mutable.
 */
package pl.com.ralmetra.centauros.dashboard.network.model

data class DashboardArticlesResponse(
    var articleId: String?,
    var imageUrl: String?,
    var articleTitle: String?
)
