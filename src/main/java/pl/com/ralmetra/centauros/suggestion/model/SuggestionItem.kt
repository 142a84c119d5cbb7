/*
 * Closed set of entry kinds for a suggestion list: text suggestions, products, headers, empty
 * markers and inspirations. Because the class is sealed, a when over SuggestionItem can cover
 * every subtype without an else branch. Every subtype is a data class, so equality and copy work
 * field by field.
 */
package pl.com.ralmetra.centauros.suggestion.model

import pl.com.ralmetra.centauros.suggestion.usecase.SuggestionResultType

sealed class SuggestionItem {
    data class Suggestion(
        val icon: Int,
        val name: String,
        val subtitle: String?,
        val categoryId: Int?,
        val categoryUrl: String?,
        val index: Int,
        val query: String,
        val redirectionUrl: String?,
        val description: String?
    ) : SuggestionItem()

    data class Product(
        val id: Int,
        val name: String,
        val brand: String,
        val subtitle: String,
        val imageLink: String,
        val link: String,
        val index: Int,
        val itemType: SuggestionResultType
    ) : SuggestionItem() {
        /**
         * Computed again on each read by joining brand and name with one space, so brand "Acme"
         * and name "Drill" give "Acme Drill".
         */
        val title: String
            get() {
                return "$brand $name"
            }
    }

    data class Header(
        val title: Int
    ) : SuggestionItem()

    /**
     * The query may be null, so readers must handle its absence.
     */
    data class Empty(
        val query: String?
    ) : SuggestionItem()

    data class Inspiration(
        val id: Int,
        val title: String,
        val imageUrl: String,
        val index: Int
    ) : SuggestionItem()
}
