/*
 * Immutable suggestion text; the redirection URL, Category and description may each be null.
 */
package pl.com.ralmetra.centauros.suggestion.model

data class Suggestion(
    val suggestion: String,
    val redirectionUrl: String?,
    val category: Category?,
    val description: String?
)
