/*
 * A title row in the search suggestion list, whose view type is the position of TITLE in the
 * adapter's suggestion type enum.
 */
package pl.com.ralmetra.centauros.searchV6.model

import pl.com.ralmetra.centauros.catalogV6.model.BaseHolder
import pl.com.ralmetra.centauros.searchV6.adapters.SearchSuggestionAdapter

class TitleHolder(val text: String) : BaseHolder {
    override val viewType: Int = SearchSuggestionAdapter.SuggestionType.TITLE.ordinal

    override fun areContentsSame(newItem: Any): Boolean {
        // The cast throws if newItem is not a TitleHolder, and two titles count as the same
        // content when their text matches.
        newItem as TitleHolder
        return text == newItem.text
    }
}
