/*
 * Bundles list products, paging totals, filters, an optional spell-check hint, a correlation id
 * and recommended products. Its helper builds a category list with an all-categories entry placed
 * first.
 */
package pl.com.ralmetra.centauros.searchV6.model

import pl.com.ralmetra.centauros.categoryV6.model.Category
import pl.com.ralmetra.centauros.productV2.model.ListProduct

data class GridProductsV2(
    val items: List<ListProduct>,
    val totalPages: Int,
    val totalCount: Int,
    val filters: FiltersResponse,
    val spellCheckHint: String?,
    val correlationId: String? = null,
    val recommendedProducts: List<ListProduct> = emptyList()
){
    fun getCategoryWithAllCategory(): List<Category> {
        val mutableCatList = filters.categories.toMutableList()
        val allCat = Category(
            name = "Wszystkie kategorie",
        )
        // Inserting at index 0 puts the catch-all entry first, so categories A and B become the
        // new entry, A, B. The mutable copy leaves filters.categories unchanged.
        mutableCatList.add(0, allCat)
        return mutableCatList
    }
}
