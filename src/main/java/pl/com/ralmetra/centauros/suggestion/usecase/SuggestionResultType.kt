/*
 * Lists suggestion result kinds with their numeric and string codes.
 */
package pl.com.ralmetra.centauros.suggestion.usecase

enum class SuggestionResultType(val intValue: Int, val stringValue: String) {
    PhraseSearch(0, "phraseSearch"),
    RecentSearch(1, "recentSearch"),
    RecommendedSearch(2, "recommendedSearch"),
    NoSearchResults(3, "noSearchResults");

    companion object {
        fun findValueByResultType(intValue: Int?, stringValue: String?): SuggestionResultType {
            // The first match in declaration order on either code wins. So 1 with "phraseSearch"
            // gives PhraseSearch, and no match or two nulls gives NoSearchResults.
            return values().find { value -> value.intValue == intValue || value.stringValue == stringValue }
                ?: NoSearchResults
        }
    }
}
