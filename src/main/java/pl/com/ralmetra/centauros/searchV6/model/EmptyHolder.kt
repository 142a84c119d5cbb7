/*
 * Placeholder row for the empty-result state of the suggestion list.
 */
package pl.com.ralmetra.centauros.searchV6.model

import pl.com.ralmetra.centauros.catalogV6.model.BaseHolder
import pl.com.ralmetra.centauros.searchV6.adapters.SearchSuggestionAdapter

class EmptyHolder : BaseHolder {
    override val viewType: Int
        get() = SearchSuggestionAdapter.SuggestionType.EMPTY_RESULT.ordinal

    /**
     * Always reports different contents, so any comparison treats this row as changed.
     */
    override fun areContentsSame(newItem: Any): Boolean = false
}
