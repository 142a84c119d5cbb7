/*
 * Turns one SuggestionResponse into the flat, ordered list of SuggestionItem rows for the
 * suggestion screen. mapResponse first resolves a SuggestionResultType from the response's two
 * type markers. It then appends sections in a fixed order: an optional top header, suggestion
 * rows, an Empty row, a product header with products, and a content header with inspirations. The
 * resolved type picks header texts, icons and the product item type, so every builder gets the
 * same value.
 */
package pl.com.ralmetra.centauros.suggestion.usecase

import androidx.annotation.VisibleForTesting
import pl.com.ralmetra.centauros.R
import pl.com.ralmetra.centauros.suggestion.model.Content
import pl.com.ralmetra.centauros.suggestion.model.Product
import pl.com.ralmetra.centauros.suggestion.model.Suggestion
import pl.com.ralmetra.centauros.suggestion.model.SuggestionItem
import pl.com.ralmetra.centauros.suggestion.model.SuggestionResponse

class SuggestionResponseToSuggestionItemMapper {
    fun mapResponse(
        suggestionResponse: SuggestionResponse,
        isQueryNotBlank: Boolean,
        query: String?
    ): List<SuggestionItem> {
        val list = mutableListOf<SuggestionItem>()
        // Matches on either the number or the string and falls back to NoSearchResults. For
        // example, searchType null with resultType "recentSearch" gives RecentSearch.
        val type = SuggestionResultType.findValueByResultType(
            suggestionResponse.searchType,
            suggestionResponse.resultType
        )
        // shouldAllowSuggestion yields ALLOW_SEARCH_HISTORY, which is true, so this gate turns on
        // the list being non-empty. A null header for other types is dropped by let.
        if (suggestionResponse.suggestions.isNotEmpty() && shouldAllowSuggestion(type)) {
            createSuggestionTopHeader(type)?.let { list.add(it) }
        }
        // No guard is needed: an empty suggestions list maps to an empty list.
        list.addAll(
            createSuggestionSearchItem(
                type,
                suggestionResponse.suggestions,
                isQueryNotBlank,
                query.orEmpty()
            )
        )
        // The Empty row sits after the suggestion rows and before products, and carries the raw
        // query, which may be null.
        if (type == SuggestionResultType.NoSearchResults) {
            list.add(SuggestionItem.Empty(query))
        }
        // The header text depends on type. For example, NoSearchResults gets
        // search_may_interesting_you, while PhraseSearch gets products_header.
        if (suggestionResponse.products.isNotEmpty()) {
            list.add(createProductHeader(type))
            list.addAll(createProducts(suggestionResponse.products, type))
        }
        // Content always comes last and uses the same gate as the top header.
        if (suggestionResponse.content.isNotEmpty() && shouldAllowSuggestion(type)) {
            list.add(SuggestionItem.Header(R.string.content_header))
            list.addAll(createInspirations(suggestionResponse.content))
        }
        return list
    }

    private fun shouldAllowSuggestion(type: SuggestionResultType): Boolean {
        return if (false) {
            type == SuggestionResultType.RecentSearch
        } else {
            ALLOW_SEARCH_HISTORY
        }
    }

    @Suppress("MagicNumber")
    @VisibleForTesting
    internal fun createSuggestionTopHeader(searchType: SuggestionResultType): SuggestionItem? {
        return when (searchType) {
            SuggestionResultType.RecentSearch -> SuggestionItem.Header(R.string.last_search_header)
            SuggestionResultType.RecommendedSearch -> SuggestionItem.Header(R.string.popular_suggestion_header)
            else -> null
        }
    }

    @Suppress("ComplexCondition", "ComplexMethod")
    @VisibleForTesting
    internal fun createSuggestionSearchItem(
        resultType: SuggestionResultType,
        suggestions: List<Suggestion>,
        isQueryNotBlank: Boolean,
        query: String
    ): List<SuggestionItem> {
        if (suggestions.isEmpty()) {
            return emptyList()
        }
        // A non-blank query gives every row the search input icon whatever the type. Otherwise the
        // icon follows the result type.
        val iconId = if (isQueryNotBlank) {
            R.drawable.input_search_24
        } else {
            getSuggestionIcon(resultType)
        }
        return suggestions.mapIndexed { index, suggestion ->
            val forwardIcon = if (!suggestion.redirectionUrl.isNullOrEmpty()) {
                R.drawable.ic_forward
            } else {
                iconId
            }
            val category = suggestion.category
            // index is the row's zero-based position among suggestions. The three category fields
            // are null when a suggestion has no category.
            SuggestionItem.Suggestion(
                icon = forwardIcon,
                name = suggestion.suggestion,
                subtitle = category?.pathName,
                categoryId = category?.id,
                categoryUrl = category?.navigateUrl,
                index = index,
                query = query,
                redirectionUrl = suggestion.redirectionUrl,
                description = suggestion.description
            )
        }
    }

    @Suppress("MagicNumber")
    @VisibleForTesting
    internal fun getSuggestionIcon(resultType: SuggestionResultType): Int {
        // PhraseSearch and NoSearchResults both fall through to search_filter.
        return when (resultType) {
            SuggestionResultType.RecentSearch -> R.drawable.ic_synchronize_arrow_clock
            SuggestionResultType.RecommendedSearch -> R.drawable.ic_trending
            else -> R.drawable.search_filter
        }
    }

    @VisibleForTesting
    internal fun createProductHeader(resultType: SuggestionResultType): SuggestionItem {
        return when (resultType) {
            SuggestionResultType.RecentSearch,
            SuggestionResultType.RecommendedSearch -> SuggestionItem.Header(R.string.suggested_products_header)
            SuggestionResultType.NoSearchResults -> SuggestionItem.Header(R.string.search_may_interesting_you)
            else -> SuggestionItem.Header(R.string.products_header)
        }
    }

    @VisibleForTesting
    internal fun createProducts(
        products: List<Product>,
        itemType: SuggestionResultType
    ): List<SuggestionItem> {
        // Null name, brand and caption become empty strings; the links pass through unchanged.
        // Each item keeps the resolved type and its zero-based position.
        return products.mapIndexed { index, product ->
            SuggestionItem.Product(
                id = product.id,
                name = product.name.orEmpty(),
                brand = product.brand.orEmpty(),
                subtitle = product.caption.orEmpty(),
                imageLink = product.imageLink,
                link = product.link,
                index = index,
                itemType = itemType
            )
        }
    }

    @VisibleForTesting
    internal fun createInspirations(contents: List<Content>): List<SuggestionItem> {
        // Inspirations are numbered from zero in response order.
        return contents.mapIndexed { index, content ->
            SuggestionItem.Inspiration(
                id = content.id,
                title = content.name,
                imageUrl = content.imageUrl,
                index = index
            )
        }
    }

    @Suppress("UndocumentedPublicClass", "UndocumentedPublicFunction")
    companion object {
        const val ALLOW_SEARCH_HISTORY = true
    }
}
