/*
 * Maps calls to the V5 payments API: the last payment group for an order type, the payment groups
 * and banks for a gift-card purchase, and starting a gift-card payment.
 */
package pl.com.ralmetra.centauros.basic.webApi.dao

import kotlinx.coroutines.Deferred

import pl.com.ralmetra.centauros.basic.model.BaseServerResponseV5
import pl.com.ralmetra.centauros.giftcard.model.GiftCardPayment
import pl.com.ralmetra.centauros.payment.model.LastPayment

import retrofit2.Response
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Path
import retrofit2.http.Query

interface PaymentsDaoV5 {
    /**
     * Returns a Deferred rather than suspending, so it depends on a Deferred call adapter being
     * registered.
     */
    @GET("payments/api/groups/last")
    fun getLastPayment(@Query("orderType") orderType: String) : Deferred<BaseServerResponseV5<LastPayment>>

    @GET("payments/api/groups")
    suspend fun getPaymentGroupsAndBanksAsync(
        @Query("version") version: String = "20220202",
        @Query("orderType") orderType: String = "giftCards",
        @Query("deliveryType") deliveryType: String = "email",
        @Query("isMobile") isMobile: Boolean = true,
    ): BaseServerResponseV5<List<GiftCardPayment>>

    /**
     * Response<Void> discards any body, so the outcome is read from the status code alone.
     */
    @POST("payments/api/GiftCards/{orderId}/InitializePayment")
    suspend fun initializePayment(
        @Path("orderId") orderId: Int,
    ): Response<Void>

}
