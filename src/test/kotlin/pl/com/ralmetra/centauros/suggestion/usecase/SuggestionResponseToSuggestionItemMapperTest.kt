/*
 * Runs SuggestionResponseToSuggestionItemMapper on hand-built responses that differ only in
 * searchType, the phrase suggestions and the query, and compares the rows it returns. Every
 * response built by map carries the one product below.
 */
package pl.com.ralmetra.centauros.suggestion.usecase

import org.junit.Assert.assertEquals
import org.junit.Test
import pl.com.ralmetra.centauros.R
import pl.com.ralmetra.centauros.suggestion.model.Product
import pl.com.ralmetra.centauros.suggestion.model.Suggestion
import pl.com.ralmetra.centauros.suggestion.model.SuggestionItem
import pl.com.ralmetra.centauros.suggestion.model.SuggestionResponse

/** The rows of the search suggestions list, as the server's answer type decides them. */
class SuggestionResponseToSuggestionItemMapperTest {

    private val product = Product(101, "Krem 50 ml", "Aqualis", "do cery suchej", "", "/produkt/101")

    /**
     * The second argument of mapResponse is derived from the query: it is false for a null or
     * blank query. The flag and the query therefore never disagree in these tests.
     */
    private fun map(searchType: Int?, suggestions: List<Suggestion>, query: String?) =
        SuggestionResponseToSuggestionItemMapper().mapResponse(
            SuggestionResponse(emptyList(), "c", listOf(product), searchType, null, suggestions),
            !query.isNullOrBlank(), query
        )

    @Test
    fun nothingFoundShowsTheEmptyRowThenProductsThatMayInterest() {
        // searchType 3 with no suggestions and the query "xyz" gives three rows: the empty row
        // holding the query, the "may interest you" header, and the product tagged NoSearchResults
        // with 0 after its link.
        val rows = map(3, emptyList(), "xyz")
        assertEquals(
            listOf(
                SuggestionItem.Empty("xyz"),
                SuggestionItem.Header(R.string.search_may_interesting_you),
                SuggestionItem.Product(101, "Krem 50 ml", "Aqualis", "do cery suchej", "", "/produkt/101", 0, SuggestionResultType.NoSearchResults)
            ), rows
        )
    }

    @Test
    fun popularPhrasesGetTheirHeaderAndTrendIconUntilAQueryIsTyped() {
        val phrases = listOf(Suggestion("kremy", null, null, null), Suggestion("promocje", "/promocje", null, null))
        val popular = map(2, phrases, null)
        assertEquals(SuggestionItem.Header(R.string.popular_suggestion_header), popular[0])
        assertEquals(listOf(R.drawable.ic_trending, R.drawable.ic_forward), popular.filterIsInstance<SuggestionItem.Suggestion>().map { it.icon })
        // The header is at index 0 and the two phrases at 1 and 2, so index 3 is the suggested
        // products header.
        assertEquals(SuggestionItem.Header(R.string.suggested_products_header), popular[3])

        val typed = map(0, phrases, "kre").filterIsInstance<SuggestionItem.Suggestion>()
        // With a query typed (searchType 0), the phrase without a link gets the search icon
        // instead of the trend icon. The phrase with the link "/promocje" keeps the forward icon
        // in both cases.
        assertEquals(listOf(R.drawable.input_search_24, R.drawable.ic_forward), typed.map { it.icon })
    }
}
