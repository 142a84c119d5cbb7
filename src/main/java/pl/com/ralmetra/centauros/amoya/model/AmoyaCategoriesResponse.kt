/*
 * Wraps the list of categories returned in one response.
 */
package pl.com.ralmetra.centauros.amoya.model

data class AmoyaCategoriesResponse(val categories: List<AmoyaCategory>)
