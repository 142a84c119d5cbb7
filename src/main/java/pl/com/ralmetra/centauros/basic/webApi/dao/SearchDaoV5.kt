/*
 * Retrofit endpoints for search suggestions. The v5 list is keyed only by query text. The v6
 * suggestions and popular products are keyed by a client id, and the v6 query text is optional.
 */
package pl.com.ralmetra.centauros.basic.webApi.dao

import pl.com.ralmetra.centauros.basic.model.BaseServerResponseV5
import pl.com.ralmetra.centauros.searchV6.model.SearchSuggestion
import pl.com.ralmetra.centauros.suggestion.model.PopularProductsResponse
import pl.com.ralmetra.centauros.suggestion.model.SuggestionResponse
import retrofit2.Response
import retrofit2.http.GET
import retrofit2.http.Query

interface SearchDaoV5 {

    @GET("search/v5/suggestions")
    suspend fun getAsyncSuggestionsV2(@Query("query") query: String): BaseServerResponseV5<List<SearchSuggestion>>

    /**
     * A query left at its null default is dropped from the URL, so only clientId is sent.
     */
    @GET("search/v6/suggestions")
    suspend fun getAsyncSuggestionsV3(@Query("clientId") clientId: String?,
                                      @Query("query") query: String? = null): BaseServerResponseV5<SuggestionResponse>

    @GET("search/v6/suggestions/products")
    suspend fun getAsyncProductSuggestionsV3(@Query("clientId") clientId: String?): Response<BaseServerResponseV5<PopularProductsResponse>>
}
