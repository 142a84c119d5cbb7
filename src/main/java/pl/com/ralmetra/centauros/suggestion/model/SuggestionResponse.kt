/*
 * Carries one suggestion response's lists and the nullable markers that pick its result type.
 */
package pl.com.ralmetra.centauros.suggestion.model

data class SuggestionResponse(
    val content: List<Content>,
    val correlationId: String,
    val products: List<Product>,
    val searchType: Int?,
    val resultType: String?,
    val suggestions: List<Suggestion>
)
