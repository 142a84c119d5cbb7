/*
 * Converts the V2 search result into the GridProducts shape by splitting facets by key. Brands,
 * promotions, recommended and seasonal facets each fill their own slot, and every other facet that
 * has values becomes a dynamic filter. A separate helper maps a facet value to a Brand.
 */
package pl.com.ralmetra.centauros.searchV6.model

import pl.com.ralmetra.centauros.categoryV6.model.Brand
import pl.com.ralmetra.centauros.search.model.GridProducts

fun GridProductsV2.toGridProducts(): GridProducts {
     // Keys are read by position with elementAt, so their order here decides which slot each key
     // fills; setOf keeps insertion order.
     val brandsSlugs = setOf("brands", "promotions", "recommended", "seasonalCampaigns")
    // An empty spell-check hint becomes null. Each find takes the first facet with a matching key,
    // or gives null if none matches; brands then falls back to an empty list.
    return GridProducts(this.items, this.totalPages, this.totalCount, this.spellCheckHint?.takeIf { it.isNotEmpty() }, Filters(
            categories = this.getCategoryWithAllCategory(),
            price = this.filters.price,
            brands = this.filters.facets.find { it.key == brandsSlugs.elementAt(0) }?.values ?: listOf(),
            promotions = this.filters.facets.find { it.key == brandsSlugs.elementAt(1) },
            recommended = this.filters.facets.find { it.key == brandsSlugs.elementAt(2) },
            seasonal = this.filters.facets.find { it.key == brandsSlugs.elementAt(3) },
            dynamicFilters = this.filters.facets.filter { !brandsSlugs.contains(it.key) }.filterNot { it.values.isNullOrEmpty() },
            totalCount = this.totalCount
        ), this.correlationId, this.recommendedProducts)
}

fun FacetValue.toBrand(): Brand {
    return Brand(
        id = this.key.toIntOrNull() ?: 0,
        name = this.name
    )
}
