/*
 * Declares Retrofit endpoints for a user's loyalty cards, loyalty profile and nick lookup, each
 * identified by a userId path segment. Most endpoints come in pairs on the same path: a Call
 * variant run by the caller, and a suspend variant returning Response so the status code can be
 * checked without an exception on non-2xx.
 */
package pl.com.ralmetra.centauros.basic.webApi.dao

import pl.com.ralmetra.centauros.basic.model.BaseServerResponse
import pl.com.ralmetra.centauros.profile.model.LoyaltyCard
import pl.com.ralmetra.centauros.profile.model.LoyaltyCardV2
import pl.com.ralmetra.centauros.profile.model.UserLoyaltyProfile

import retrofit2.Call
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Path

interface UserDao {

    @GET("users/{userId}/loyaltyCards")
    fun getCardInfo(@Path("userId") userId: Int): Call<LoyaltyCard.ServerResponse>

    @GET("users/{userId}/loyaltyCards")
    suspend fun loadCardInfoAsync(@Path("userId") userId: Int): Response<LoyaltyCard.ServerResponse>

    /**
     * The v2 path returns the generic BaseServerResponse wrapper around LoyaltyCardV2 instead of
     * the nested ServerResponse type.
     */
    @GET("v2/users/{userId}/loyaltyCards")
    fun getCardInfoV2(@Path("userId") userId: Int): Call<BaseServerResponse<LoyaltyCardV2>>

    @GET("v2/users/{userId}/loyaltyCards")
    suspend fun loadCardInfoV2Async(@Path("userId") userId: Int): Response<BaseServerResponse<LoyaltyCardV2>>

    @GET("users/{userId}/loyaltyProfile")
    fun getLoyalityProfile(@Path("userId") userId: Int): Call<UserLoyaltyProfile.ServerResponse>

    @GET("users/{userId}/loyaltyProfile")
    suspend fun loadLoyaltyProfileAsync(@Path("userId") userId: Int): Response<UserLoyaltyProfile.ServerResponse>

    /**
     * The profile is sent as the POST body; this Call variant and updateLoyaltyProfileV6 below
     * send the identical request.
     */
    @POST("users/{userId}/updateLoyaltyProfile")
    fun updateLoyaltyProfile(@Path("userId") userId: Int, @Body userLoyaltyProfile: UserLoyaltyProfile): Call<BaseServerResponse<Any>>

    @POST("users/{userId}/updateLoyaltyProfile")
    suspend fun updateLoyaltyProfileV6(@Path("userId") userId: Int, @Body userLoyaltyProfile: UserLoyaltyProfile): Response<BaseServerResponse<Any>>

    /**
     * The leading slash makes Retrofit resolve this path from the host root, ignoring any path in
     * the base URL, unlike the relative paths above.
     */
    @Deprecated("")
    @GET("/userNicks/{nick}/exists")
    fun getUserNickExist (@Path("nick") nick: String) : Call<BaseServerResponse<Boolean>>

}
