/*
 * Wraps a Contents item as a BaseHolder whose view type is the INSPIRATION ordinal from the
 * suggestion adapter.
 */
package pl.com.ralmetra.centauros.searchV6.model

import pl.com.ralmetra.centauros.catalogV6.model.BaseHolder
import pl.com.ralmetra.centauros.searchV6.adapters.SearchSuggestionAdapter

class InspirationHolder(val searchArticle: Contents) : BaseHolder {
    override val viewType: Int = SearchSuggestionAdapter.SuggestionType.INSPIRATION.ordinal
    override fun areContentsSame(newItem: Any): Boolean {
        // Casts newItem to InspirationHolder and compares the wrapped Contents values with equals.
        return searchArticle == (newItem as InspirationHolder).searchArticle
    }
}
