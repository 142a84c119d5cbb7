/*
 * Maps the optional "perfect with" module of a product list response into its domain model,
 * handing media, products, article and redirect to their own mappers. A response without the
 * module yields null.
 */
package pl.com.ralmetra.centauros.dashboard.network.mapper

import javax.inject.Inject

import pl.com.ralmetra.centauros.dashboard.domain.model.DashboardPerfectWith
import pl.com.ralmetra.centauros.dashboard.domain.model.DashboardProduct
import pl.com.ralmetra.centauros.dashboard.network.model.DashboardProductListResponse
import pl.com.ralmetra.centauros.dashboard.network.model.DashboardProductResponse

class DashboardPerfectWithMapper @Inject constructor(
    private val mediaMapper: DashboardMediaMapper,
    private val productMapper: DashboardProductMapper,
    private val articleMapper: DashboardArticleMapper,
    private val redirectMapper: DashboardRedirectMapper
) {

    /**
     * Media is mapped with a null action, so its icon flag depends only on the response's own
     * showVideoIcon value.
     */
    operator fun invoke(response: DashboardProductListResponse): DashboardPerfectWith? =
        response.cardDetails.perfectWithModule?.let {
            // Article and redirect are optional and stay null when the module lacks them.
            val article = it.article?.let { item -> articleMapper(item) }
            val redirect = it.redirect?.let { item -> redirectMapper(item) }
            DashboardPerfectWith(
                it.title,
                mediaMapper(it.media, null),
                mapProducts(it.products),
                article,
                redirect
            )
        }

    /**
     * Keeps order and count: each product response becomes exactly one product.
     */
    private fun mapProducts(products: List<DashboardProductResponse>): List<DashboardProduct> =
        products.map { item ->
            productMapper(item)
        }
}
