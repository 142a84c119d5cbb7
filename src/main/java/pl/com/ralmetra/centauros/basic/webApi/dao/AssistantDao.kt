/*
 * Declares one paged search endpoint that sends shop number, search text, limit and page as query
 * parameters and returns the raw Response; the path has no leading slash, so it resolves relative
 * to the base URL's path.
 */
package pl.com.ralmetra.centauros.basic.webApi.dao

import pl.com.ralmetra.centauros.shopNavigation.model.SearchResponse

import retrofit2.Response
import retrofit2.http.GET
import retrofit2.http.Query

interface AssistantDao {
    @GET("assistant/api/Search")
    suspend fun getSearchByQuery(
        @Query("ShopNumber") shopNumber: String,
        @Query("Search") searchQuery: String,
        @Query("Limit") limit: Int,
        @Query("Page") page: Int
    ): Response<SearchResponse>
}
