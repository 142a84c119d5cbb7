/*
 * Holds one page of product search results, with page and result counts, an optional spelling
 * hint, filters, correlation id and recommended products.
 */
package pl.com.ralmetra.centauros.search.model

import pl.com.ralmetra.centauros.productV2.model.ListProduct
import pl.com.ralmetra.centauros.searchV6.model.Filters

data class GridProducts(
    var products: List<ListProduct>,
    val totalPages: Int,
    val totalCount: Int,
    val spellCheckHint: String?,
    val filters : Filters? = null,
    val correlationId: String? = null,
    val recommendedProducts : List<ListProduct> = emptyList()
)
