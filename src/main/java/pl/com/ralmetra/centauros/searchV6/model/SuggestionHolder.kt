/*
 * Wraps a single search suggestion as a list row with the SUGGESTION view type.
 */
package pl.com.ralmetra.centauros.searchV6.model

import pl.com.ralmetra.centauros.catalogV6.model.BaseHolder
import pl.com.ralmetra.centauros.searchV6.adapters.SearchSuggestionAdapter

class SuggestionHolder(val searchSuggestion: SearchSuggestion) : BaseHolder {
    override val viewType = SearchSuggestionAdapter.SuggestionType.SUGGESTION.ordinal

    /**
     * Unlike SuggestionCategoryHolder, this casts without a type check and compares the whole data
     * class, so the color and category lists also count.
     */
    override fun areContentsSame(newItem: Any): Boolean {
        return searchSuggestion == (newItem as SuggestionHolder).searchSuggestion
    }
}
