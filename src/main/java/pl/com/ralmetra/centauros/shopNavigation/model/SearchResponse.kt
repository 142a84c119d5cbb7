/*
 * Wraps a list of products as one serializable search result.
 */
package pl.com.ralmetra.centauros.shopNavigation.model

import java.io.Serializable

data class SearchResponse(
        val products: List<Product>
) : Serializable
