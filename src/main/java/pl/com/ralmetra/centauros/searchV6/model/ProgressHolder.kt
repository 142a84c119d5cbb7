/*
 * A loading row that holds no data and uses the PROGRESS ordinal as its view type.
 */
package pl.com.ralmetra.centauros.searchV6.model

import pl.com.ralmetra.centauros.catalogV6.model.BaseHolder
import pl.com.ralmetra.centauros.searchV6.adapters.SearchSuggestionAdapter

class ProgressHolder : BaseHolder {
    override val viewType: Int = SearchSuggestionAdapter.SuggestionType.PROGRESS.ordinal

    /**
     * Progress rows carry no data, so any two of them count as having the same content.
     */
    override fun areContentsSame(newItem: Any): Boolean {
        return true
    }
}
