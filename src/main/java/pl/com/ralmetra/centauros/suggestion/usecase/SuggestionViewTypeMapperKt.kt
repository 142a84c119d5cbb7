/*
 * Converts a SuggestionItem to its integer view type by subtype; a Product item, for example,
 * yields 2.
 */
package pl.com.ralmetra.centauros.suggestion.usecase

import pl.com.ralmetra.centauros.suggestion.model.SuggestionItem

fun SuggestionItem.toAdapterViewType(): Int {
    // This when has no else branch, so adding a SuggestionItem subtype requires adding a branch
    // here and a matching view type.
    return when (this) {
        is SuggestionItem.Header -> SuggestionViewTypeMapper.SuggestionItemViewType.Header.intType
        is SuggestionItem.Suggestion -> SuggestionViewTypeMapper.SuggestionItemViewType.Suggestion.intType
        is SuggestionItem.Product -> SuggestionViewTypeMapper.SuggestionItemViewType.Product.intType
        is SuggestionItem.Inspiration -> SuggestionViewTypeMapper.SuggestionItemViewType.Inspiration.intType
        is SuggestionItem.Empty -> SuggestionViewTypeMapper.SuggestionItemViewType.Empty.intType
    }
}
