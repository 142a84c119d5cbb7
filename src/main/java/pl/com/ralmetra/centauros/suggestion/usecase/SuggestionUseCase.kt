/*
 * Fetches suggestions through SearchDaoV5 and maps them into display items. It also fetches
 * product suggestions for an empty search.
 */
package pl.com.ralmetra.centauros.suggestion.usecase

import com.ixlera.sdk.client.Client

import javax.inject.Inject

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow

import pl.com.ralmetra.centauros.basic.webApi.dao.SearchDaoV5
import pl.com.ralmetra.centauros.suggestion.model.Product
import pl.com.ralmetra.centauros.suggestion.model.SuggestionItem

class SuggestionUseCase @Inject constructor(private val searchDaoV5: SearchDaoV5) {

    /**
     * A cold flow: each collection makes one request and emits one mapped list.
     */
    fun prepareSuggestions(query: String? = null): Flow<List<SuggestionItem>> = flow {
        // A null or blank query uses the call without a query argument.
        val response = if (query.isNullOrBlank()) {
            searchDaoV5.getAsyncSuggestionsV3(Client.getUuid()).data
        } else {
            searchDaoV5.getAsyncSuggestionsV3(Client.getUuid(), query).data
        }

        // data must be non-null; otherwise `!!` throws in the collecting coroutine.
        SuggestionResponseToSuggestionItemMapper().mapResponse(
            suggestionResponse = response!!,
            isQueryNotBlank = !query.isNullOrBlank(),
            query = query
        ).run {
            emit(this)
        }
    }

    suspend fun prepareEmptySearchSuggestion(): List<Product> {
        val response = searchDaoV5.getAsyncProductSuggestionsV3(Client.getUuid())
        // A missing body or missing data yields an empty list.
        return (response.body())?.data?.products ?: emptyList()
    }
}
