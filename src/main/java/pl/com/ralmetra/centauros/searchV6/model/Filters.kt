/*
 * Serializable bundle of filter groups plus a total count; every group is nullable and defaults to
 * null, totalCount defaults to 0.
 */
package pl.com.ralmetra.centauros.searchV6.model

import java.io.Serializable
import pl.com.ralmetra.centauros.categoryV6.model.Category

data class Filters(
    val categories: List<Category>? = null,
    val price: Price? = null,
    val brands: List<FacetValue>? = null,
    val promotions: Facet? = null,
    val recommended: Facet? = null,
    val seasonal: Facet? = null,
    val dynamicFilters: List<Facet>? = null,
    val totalCount: Int = 0,
    var isReloadFromPrice: Boolean = false
) : Serializable
