/*
 * Represents the clear-history row in search suggestions; two rows count as having the same
 * contents when their texts are equal.
 */
package pl.com.ralmetra.centauros.searchV6

import pl.com.ralmetra.centauros.catalogV6.model.BaseHolder
import pl.com.ralmetra.centauros.searchV6.adapters.SearchSuggestionAdapter

class ClearHolder(val text : String) : BaseHolder {
    override val viewType: Int = SearchSuggestionAdapter.SuggestionType.CLEAR_HISTORY.ordinal

    override fun areContentsSame(newItem: Any): Boolean {
        return text == (newItem as ClearHolder).text
    }

}
