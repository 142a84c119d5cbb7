/*
 * A suggestion text with an optional color string and an optional list of categories.
 */
package pl.com.ralmetra.centauros.searchV6.model

data class SearchSuggestion(
    val category: List<SearchCategory>?,
    val color: String?,
    val suggestion: String
)
