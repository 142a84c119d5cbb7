/*
 * Declares the friends HTTP endpoints as suspend functions that Retrofit turns into calls, so each
 * must be invoked from a coroutine. Each returns a Response wrapper, leaving callers to check the
 * status and read a body that may be null on failure. Reads page with Limit and Offset query
 * values. Writes POST a request body and return Response<Unit>, so only the status carries the
 * outcome.
 */
package co.lorralor.pointsavatar.service.friends

import co.lorralor.pointsavatar.service.friends.model.CheckedInUsersDataModel
import co.lorralor.pointsavatar.service.friends.model.InvitationsResponse
import co.lorralor.pointsavatar.service.friends.model.ListOfFriendsData
import co.lorralor.pointsavatar.service.friends.model.UserFriendIdRequestBody
import co.lorralor.pointsavatar.service.friends.model.UserIdRequestBody
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Query

interface FriendsApiService {
    @GET("friends")
    suspend fun getFriends(
        @Query("Limit") limit: Int,
        @Query("Offset") offset: Int,
        @Query("Sort") sort: String,
        @Query("Order") order: String
    ): Response<ListOfFriendsData>

    @GET("friends/requests")
    suspend fun getFriendsRequests(
        @Query("Limit") limit: Int,
        @Query("Offset") offset: Int
    ): Response<InvitationsResponse>

    /**
     * Distance is sent as 20 whenever the caller omits it, and checkedInUsers uses the same
     * default.
     */
    @GET("friends/suggested")
    suspend fun getSuggestedFriends(
        @Query("Limit") limit: Int,
        @Query("Offset") offset: Int,
        @Query("Distance") distance: Int = 20
    ): Response<ListOfFriendsData>

    /**
     * Query keys here are lowercase, unlike the capitalized keys of the other read endpoints.
     */
    @GET("friends/checkedinusers")
    suspend fun checkedInUsers(
        @Query("latitude") latitude: Double,
        @Query("longitude") longitude: Double,
        @Query("distance") distance: Int = 20
    ): Response<CheckedInUsersDataModel>

    @GET("friends/search")
    suspend fun getQueriedSuggestedFriends(
        @Query("Limit") limit: Int,
        @Query("Offset") offset: Int,
        @Query("UserNick") queryNick: String
    ): Response<ListOfFriendsData>

    @POST("friends/request")
    suspend fun sendRequestToJoinToFriends(@Body userFriendIdRequestBody: UserFriendIdRequestBody): Response<Unit>

    @POST("friends/invitation/accept")
    suspend fun acceptInvitationToFriends(@Body userFriendIdRequestBody: UserFriendIdRequestBody): Response<Unit>

    /**
     * Rejection sends a UserIdRequestBody, while request, accept and remove send a
     * UserFriendIdRequestBody.
     */
    @POST("friends/invitation/reject")
    suspend fun rejectInvitationToFriends(@Body userIdRequestBody: UserIdRequestBody): Response<Unit>

    @POST("friends/remove")
    suspend fun deleteFromFriends(@Body userFriendIdRequestBody: UserFriendIdRequestBody): Response<Unit>
}
