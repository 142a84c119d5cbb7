/*
 * Holds the filters returned with search results: categories, an optional price and facets, with
 * the lists defaulting to empty.
 */
package pl.com.ralmetra.centauros.searchV6.model

import java.io.Serializable

import pl.com.ralmetra.centauros.categoryV6.model.Category

data class FiltersResponse(
    val categories: List<Category> = emptyList(),
    val price: Price? = null,
    val facets: List<Facet> = emptyList(),
): Serializable
