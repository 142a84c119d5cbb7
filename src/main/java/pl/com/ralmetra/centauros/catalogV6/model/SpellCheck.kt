/*
 * Holds a search query, an optional suggestion, and whether results were empty.
 */
package pl.com.ralmetra.centauros.catalogV6.model

data class SpellCheck(
    val spellCheckSuggestion: String?,
    val searchQuery: String,
    val resultIsEmpty: Boolean
)
