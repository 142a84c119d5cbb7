/*
 * List row for the show-all-categories entry, matched to its adapter view type.
 */
package pl.com.ralmetra.centauros.searchV6.model

import pl.com.ralmetra.centauros.catalogV6.model.BaseHolder
import pl.com.ralmetra.centauros.searchV6.adapters.SearchSuggestionAdapter

class AllCategoryHolder(
    val text: String
) : BaseHolder {
    override val viewType: Int
        get() = SearchSuggestionAdapter.SuggestionType.SHOW_ALL_CATEGORIES.ordinal

    /**
     * Casts without a type check, so it must only be compared with another AllCategoryHolder;
     * equal text means unchanged content.
     */
    override fun areContentsSame(newItem: Any): Boolean =
        (newItem as AllCategoryHolder).text == text
}
