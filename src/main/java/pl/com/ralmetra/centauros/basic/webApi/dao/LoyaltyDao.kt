/*
 * Retrofit endpoints for loyalty features: gift content, adding and removing kids, the Google Pay
 * card payload, club membership, phone authorization and voucher activation. Most methods suspend
 * and return a Response. getRossneRewardHtmls returns a Call that does nothing until executed or
 * enqueued. Paths with a leading slash resolve from the host root, and the others resolve under
 * the base URL path.
 */
package pl.com.ralmetra.centauros.basic.webApi.dao

import java.util.ArrayList

import pl.com.ralmetra.centauros.basic.model.BaseServerResponseV5
import pl.com.ralmetra.centauros.crmV6.model.CrmRegisterBody
import pl.com.ralmetra.centauros.crmV6.model.CrmRegisterResponse
import pl.com.ralmetra.centauros.dashboard.network.model.VoucherResponse
import pl.com.ralmetra.centauros.dashboard.presentation.card.model.GooglePayAddCardJsonResponse
import pl.com.ralmetra.centauros.rossne.model.RossneGiftResponse
import pl.com.ralmetra.centauros.rossne.model.RossneKidsRequestBody
import pl.com.ralmetra.centauros.settings.model.PhoneIdentityResponse

import retrofit2.Call
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.DELETE
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.PUT
import retrofit2.http.Path
import retrofit2.http.Query

interface LoyaltyDao {

    /**CRM v5**/
    @GET("loyalty/api/Rossne/gifts/{giftId}")
    fun getRossneRewardHtmls(
            @Path("giftId") giftId: Int
    ): Call<BaseServerResponseV5<RossneGiftResponse>>

    @POST("loyalty/api/Rossne/kids")
    suspend fun addKids(@Body kids: RossneKidsRequestBody): Response<BaseServerResponseV5<Any>>

    /**
     * Retrofit repeats kidIds once per element, so [3, 7] gives ?kidIds=3&kidIds=7. An empty list
     * sends no kidIds at all.
     */
    @DELETE("loyalty/api/Rossne/kids")
    suspend fun deleteKids(
            @Query("kidIds") kidIds: ArrayList<Int>
    ): Response<BaseServerResponseV5<Any>>

    @GET("loyalty/api/Cards/googlepay")
    suspend fun googlePayAddCardJson(): Response<GooglePayAddCardJsonResponse>

    @DELETE("loyalty/api/Club/member")
    suspend fun unregisterFromClub(): Response<BaseServerResponseV5<Any>>

    @POST("loyalty/api/v2/Club/member")
    suspend fun registerToClub(
            @Body registerBody: CrmRegisterBody
    ): Response<BaseServerResponseV5<CrmRegisterResponse>>

    /**
     * The leading slash makes this URL skip any path in the base URL, unlike the relative loyalty
     * paths.
     */
    @GET("/loyalty/api/POS/phone/authorization")
    suspend fun getPhoneAuthorizationInfo(): Response<BaseServerResponseV5<PhoneIdentityResponse>>

    /**
     * The PUT body uses the same model that the GET returns.
     */
    @PUT("/loyalty/api/POS/phone/authorization")
    suspend fun updatePhoneAuthorizationInfo(
        @Body phoneAuthorization: PhoneIdentityResponse
    ): Response<BaseServerResponseV5<Any>>

    /**
     * The reply is parsed directly as one voucher, not wrapped in BaseServerResponseV5.
     */
    @POST("loyalty/api/Vouchers/{voucherId}/discovery")
    suspend fun activateVoucher(
        @Path("voucherId") voucherId: String
    ): Response<VoucherResponse.Voucher>
}
