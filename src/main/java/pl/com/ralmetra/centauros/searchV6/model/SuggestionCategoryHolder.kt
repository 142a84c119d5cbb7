/*
 * Wraps a suggestion together with one of its categories as a list row with the
 * SUGGESTION_CATEGORY view type.
 */
package pl.com.ralmetra.centauros.searchV6.model

import pl.com.ralmetra.centauros.catalogV6.model.BaseHolder
import pl.com.ralmetra.centauros.searchV6.adapters.SearchSuggestionAdapter

class SuggestionCategoryHolder(
    val searchSuggestion: SearchSuggestion,
    val searchCategory: SearchCategory
) : BaseHolder {
    override val viewType = SearchSuggestionAdapter.SuggestionType.SUGGESTION_CATEGORY.ordinal

    /**
     * The is check returns false for other holder types instead of throwing. Only the suggestion
     * text and the category id are compared. For example, the same text with ids 3 and 5 gives
     * false, while the same text and id with different colors gives true.
     */
    override fun areContentsSame(newItem: Any): Boolean {
        return (newItem is SuggestionCategoryHolder
                && searchSuggestion.suggestion == newItem.searchSuggestion.suggestion
                && searchCategory.categoryId == newItem.searchCategory.categoryId)
    }
}
