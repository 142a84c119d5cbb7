/*
 * The payload of one suggestion lookup: text suggestions, suggested articles, and the products to
 * show under them.
 */
package pl.com.ralmetra.centauros.searchV6.model

import pl.com.ralmetra.centauros.productV2.model.ListProduct

data class SuggestionResponse(
    val suggestions: List<SearchSuggestion>,
    val articles: SearchSuggestedItemV5,
    val take: List<ListProduct>
)
