/*
 * Groups a list of products with two integer totals, totalPages and totalCount.
 */
package pl.com.ralmetra.centauros.news.model

import pl.com.ralmetra.centauros.productV2.model.ListProduct

data class PremiereProducts(
		val products: List<ListProduct>,
		val totalPages: Int,
		val totalCount: Int
)
