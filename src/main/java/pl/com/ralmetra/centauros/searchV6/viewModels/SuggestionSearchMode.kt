/*
 * Pairs a chosen suggestion's name with its position in the list.
 */
package pl.com.ralmetra.centauros.searchV6.viewModels

data class SuggestionSearchMode(
    val suggestionName: String?,
    val suggestionIndex: Int
)
