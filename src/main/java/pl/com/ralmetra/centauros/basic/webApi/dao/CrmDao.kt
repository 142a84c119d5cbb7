/*
 * Declares the Retrofit endpoints for loyalty registration, shop product lists and linking two
 * user accounts. A link request is sent, then accepted or declined, and links are removed with
 * unlinkUsers2. The two suspend getters read back the current link and the details of one request.
 * Methods that return Call send nothing until executed or enqueued. The suspend methods run when
 * called and return the Response even for non-2xx codes.
 */
package pl.com.ralmetra.centauros.basic.webApi.dao

import pl.com.ralmetra.centauros.accountLink.model.LinkStatusInfo
import pl.com.ralmetra.centauros.accountLink.model.RequestInfo
import pl.com.ralmetra.centauros.basic.model.BaseServerResponse
import pl.com.ralmetra.centauros.product.model.Product
import pl.com.ralmetra.centauros.profile.model.UserLoyaltyProfile

import retrofit2.Call
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Path
import retrofit2.http.Query

interface CrmDao {

    @POST("users/{userId}/registerLoyalties")
    suspend fun crmRossneRegister(
        @Path("userId") userId: Int,
        @Body userLoyaltyProfile: UserLoyaltyProfile
    ): Response<BaseServerResponse<Any>>

    @GET("loyalty/shops/{shopNumber}/products")
    fun getCrmProducts(@Path("shopNumber") shopNumber: Int): Call<Product.ListServerResponse>

    /**CRM v2.0**/
    @POST("nCrm/v2/sendLinkRequest")
    fun linkUserRequest(
            @Body linktTo: String
    ): Call<BaseServerResponse<Any>>

    @POST("nCrm/v2/unlinkUsers")
    fun unlinkUsers2(): Call<BaseServerResponse<Any>>

    /**
     * The request id goes as a query parameter in accept and decline, but as a path segment in
     * loadLinkRequestInfo.
     */
    @POST("nCrm/v2/acceptLinkRequest")
    fun acceptLinkRequest(
        @Query("linkRequestId") linkRequestId: Int
    ): Call<BaseServerResponse<Any>>

    @POST("nCrm/v2/declineLinkRequests")
    fun declineLinkRequests(
        @Query("linkRequestId") linkRequestId: Int
    ): Call<BaseServerResponse<Any>>

    @GET("nCrm/v2/getLinkedUser")
    suspend fun linkedUser(): Response<LinkStatusInfo.ServerResponse>

    @GET("nCrm/v2/{linkRequestId}/getLinkInfo")
    suspend fun loadLinkRequestInfo(@Path("linkRequestId") linkRequestId: Int): Response<BaseServerResponse<RequestInfo>>
}
