/*
 * Builds one suggestion response for a query by calling three data sources in turn: text
 * suggestions, content articles, then products for a shop. Each call finishes before the next
 * starts, because each awaits its own request. Each loader catches every exception except
 * CancellationException and returns an empty fallback instead, so one failing source never drops
 * the other two. Rethrowing cancellation is needed because it is itself an Exception and would
 * otherwise be swallowed, leaving a cancelled coroutine running on. Product and suggestion queries
 * have every "<" removed before sending.
 */
package pl.com.ralmetra.centauros.searchV6.useCase

import android.text.TextUtils
import javax.inject.Inject
import kotlin.coroutines.cancellation.CancellationException
import pl.com.ralmetra.centauros.basic.webApi.dao.ContentDao
import pl.com.ralmetra.centauros.basic.webApi.dao.ProductDaoV5
import pl.com.ralmetra.centauros.basic.webApi.dao.SearchDaoV5
import pl.com.ralmetra.centauros.productV2.model.ListProduct
import pl.com.ralmetra.centauros.search.model.GridProducts
import pl.com.ralmetra.centauros.searchV6.model.Contents
import pl.com.ralmetra.centauros.searchV6.model.Header
import pl.com.ralmetra.centauros.searchV6.model.Picture
import pl.com.ralmetra.centauros.searchV6.model.SearchSuggestedItemV5
import pl.com.ralmetra.centauros.searchV6.model.SearchSuggestion
import pl.com.ralmetra.centauros.searchV6.model.SuggestionResponse
import retrofit2.await

class LoadSuggestionUseCase @Inject constructor(
    var searchDaoV5: SearchDaoV5,
    var productDaoV5: ProductDaoV5,
    var contentDao: ContentDao
) {
    suspend fun invokeCoroutines(query: String, shopNumber: Int): SuggestionResponse {
        val suggestions = loadSuggestions(query)
        val articles = loadArticle(query)
        val products = loadProducts(shopNumber, query)
        // A null product list becomes empty, and a full page is cut down, so ten products from the
        // request of ten give five.
        return SuggestionResponse(suggestions, articles, products?.take(5) ?: emptyList())
    }

    private suspend fun loadProducts(shopNumber: Int, query: String): List<ListProduct>? {
        val mQuery = if (query.contains("<"))
            query.replace("<", "")
        else query

        // The empty check uses the raw query, so a query made only of "<" still goes out as an
        // empty search.
        if (query.isEmpty()) {
            return GridProducts(emptyList(), Constants.TOTAL_PAGES, Constants.TOTAL_COUNT, null).products
        }

        return try {
            val response = productDaoV5.productsAsync(
                Constants.PAGE_SIZE_BIG,
                Constants.PAGE,
                shopNumber,
                mQuery,
                null,
                null,
                null,
                null,
                null,
                null,
                null,
                null,
                null
            )
            // A response whose data is not GridProducts fails this cast, and the catch below turns
            // that into an empty list.
            val products = (response.data as GridProducts).products
            val spellCheckHint = (response.data as GridProducts).spellCheckHint

            // Numeric queries with a spelling hint yield no product suggestions
            if (TextUtils.isDigitsOnly(mQuery) && !spellCheckHint.isNullOrBlank()) {
                return GridProducts(emptyList(), Constants.TOTAL_PAGES, Constants.TOTAL_COUNT, null).products
            }

            products
        } catch (e: CancellationException) {
            throw e
        } catch (e: Exception) {
            return GridProducts(emptyList(), Constants.TOTAL_PAGES, Constants.TOTAL_COUNT, null).products
        }
    }

    private suspend fun loadArticle(query: String): SearchSuggestedItemV5 {
        return try {
            // Requests page 1 with page size 2. Unlike the other loaders, an empty query is still
            // sent. Retrofit's await throws on a non-successful response, which lands in the
            // fallback.
            val response = contentDao.getContents(Constants.PAGE, Constants.PAGE_SIZE, null, query).await()
            // Null header text or image URL become empty strings, and a null contents list gives
            // no articles.
            val list = response.contents?.map { contents ->
                    Contents(
                        contents.id,
                        Header(contents.headerText.orEmpty(), Picture(contents.headerImage?.mobileImageUrl.orEmpty()))
                    )
                } ?: listOf()
            SearchSuggestedItemV5(list, response.totalPages.toLong(),  response.totalCount.toLong())
        } catch (e: CancellationException) {
            throw e
        } catch (e: Exception) {
            // The fallback has no articles but reports one page and a count of two.
            SearchSuggestedItemV5(emptyList(), Constants.TOTAL_PAGES_L, Constants.TOTAL_COUNT_L)
        }
    }

    private suspend fun loadSuggestions(query: String): List<SearchSuggestion> {
        // An empty query returns at once without any network call.
        if (query.isEmpty()) return listOf()

        val mQuery = if (query.contains("<")) query.replace("<", "") else query
        return try {
            // Null data from the response is read as no suggestions.
            searchDaoV5.getAsyncSuggestionsV2(mQuery).data.orEmpty()
        } catch (e: CancellationException) {
            throw e
        } catch (e: Exception) {
            listOf<SearchSuggestion>()
        }
    }
}
