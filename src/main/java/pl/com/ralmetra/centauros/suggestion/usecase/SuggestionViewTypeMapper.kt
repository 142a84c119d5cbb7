/*
 * Holds the integer view types, 0 through 4, for suggestion list items.
 */
package pl.com.ralmetra.centauros.suggestion.usecase

class SuggestionViewTypeMapper {
    enum class SuggestionItemViewType(val intType: Int) {
        Header(0),
        Suggestion(1),
        Product(2),
        Inspiration(3),
        Empty(4)
    }

}
