/*
 * Declares Retrofit suspend calls against product paths, paging with limit and skip and returning
 * ProductListResponse. The leading slash makes each path resolve from the base URL's host root.
 * getSuggestedFriends and getLeaderboard send identical requests.
 */
package co.lorralor.pointsavatar.service.friends

import retrofit2.Response
import retrofit2.http.GET
import retrofit2.http.Query

interface FriendsApiServiceFromDummyJson {

    @GET("/products/search")
    suspend fun getQueriedSuggestedFriends(
        @Query("limit") limit: Int,
        @Query("skip") offset: Int,
        @Query("q") queryNick: String
    ): Response<ProductListResponse>

    @GET("/products")
    suspend fun getSuggestedFriends(
        @Query("limit") limit: Int,
        @Query("skip") offset: Int
    ): Response<ProductListResponse>

    @GET("/products")
    suspend fun getLeaderboard(
        @Query("limit") limit: Int,
        @Query("skip") offset: Int
    ): Response<ProductListResponse>
}
