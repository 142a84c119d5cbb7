/*
 * Immutable wrapper that carries a list of Product values as one object.
 */
package pl.com.ralmetra.centauros.suggestion.model

data class PopularProductsResponse(val products: List<Product>)
