/*
 * Retrofit endpoints on the user service: reading, creating and removing an account link,
 * accepting or declining link requests, resigning, and switching the Rossne status. The link
 * status is offered both as a suspend function and as a Call. Accepting, declining and resigning
 * are offered only as Call objects, which do nothing until they are executed or enqueued.
 */
package pl.com.ralmetra.centauros.basic.webApi.dao

import pl.com.ralmetra.centauros.accountLink.model.LinkStatusInfo
import pl.com.ralmetra.centauros.basic.model.BaseServerResponse
import pl.com.ralmetra.centauros.profile.model.RossneProfile
import retrofit2.Call
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.DELETE
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.PUT
import retrofit2.http.Path

/**
 * The Rossne programme and the linking of two users' accounts in it.
 */
interface RossneDao {

    @GET("user/v2/link")
    suspend fun linkedUserAsync(): Response<LinkStatusInfo.ServerResponse>

    @GET("user/v2/link")
    fun linkedUserV2(): Call<LinkStatusInfo.ServerResponse>

    /**
     * The email is a path segment of the link URL, so the other user is chosen by address.
     */
    @POST("user/v2/link/{email}")
    suspend fun linkToUserV2(@Path("email") email: String): Response<Any>

    @DELETE("user/v2/link")
    suspend fun unlinkUsersV2async(): Response<Any>

    @POST("user/v2/link/requests/{requestId}/accept")
    fun acceptLinkRequest(@Path("requestId") requestId: Int): Call<BaseServerResponse<Any>>

    @POST("user/v2/link/requests/{requestId}/decline")
    fun declineRequestV2(@Path("requestId") requestId: Int): Call<BaseServerResponse<Any>>

    @DELETE("user/{userId}/rossne")
    fun resign(@Path("userId") userId: Int): Call<BaseServerResponse<Any>>

    @PUT("user/rossne")
    suspend fun switchStatus(@Body rossne: RossneProfile): Response<BaseServerResponse<Any>>
}
