/*
 * Copies an article response's id, image URL and title one-to-one into the domain article model,
 * with no conversion.
 */
package pl.com.ralmetra.centauros.dashboard.network.mapper

import javax.inject.Inject
import pl.com.ralmetra.centauros.dashboard.domain.model.DashboardArticle
import pl.com.ralmetra.centauros.dashboard.network.model.DashboardArticlesResponse

class DashboardArticleMapper @Inject constructor() {

    operator fun invoke(response: DashboardArticlesResponse) = DashboardArticle(
        articleId = response.articleId,
        imageUrl = response.imageUrl,
        articleTitle = response.articleTitle
    )
}
