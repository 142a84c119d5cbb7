/*
 * Declares the Retrofit endpoints of the scan-and-go flow: payment groups, product scans, orders
 * and their payment method, agreements, cart items and summary, messages, e-invoices and
 * cancellation. Three return styles are mixed: Call results are run by the caller with execute or
 * enqueue, suspend functions returning Response expose the status code without throwing on
 * non-2xx, and getPaymentListV2 returns the body directly, so an HTTP error throws. Duplicate
 * pairs such as getPaymentList and getPaymentListV2 hit the same path and differ only in how they
 * are invoked.
 */
package pl.com.ralmetra.centauros.basic.webApi.dao

import kotlinx.coroutines.Deferred

import okhttp3.ResponseBody

import pl.com.ralmetra.centauros.basic.model.BaseServerResponseV5
import pl.com.ralmetra.centauros.giftcard.model.ChangePaymentMethod
import pl.com.ralmetra.centauros.ralmetraGo.model.RalmetraGoCartItemsRequestBody
import pl.com.ralmetra.centauros.ralmetraGo.model.RalmetraGoCartItemsSummaryResponse
import pl.com.ralmetra.centauros.takeAndGo.basic.model.CartItemsSummaryResponse
import pl.com.ralmetra.centauros.takeAndGo.basic.model.TakeAndGoMessages
import pl.com.ralmetra.centauros.takeAndGo.basic.model.TakeAndGoOrderBody
import pl.com.ralmetra.centauros.takeAndGo.basic.model.TakeAndGoOrderHistoryDetails
import pl.com.ralmetra.centauros.takeAndGo.basic.model.TakeAndGoOrderResponse
import pl.com.ralmetra.centauros.takeAndGo.basic.model.TakeAndGoStatusAgreement
import pl.com.ralmetra.centauros.takeAndGo.basic.model.TakeAndGoSummaryBody
import pl.com.ralmetra.centauros.takeAndGo.payment.model.TakeAndGoPaymentItem
import pl.com.ralmetra.centauros.takeAndGo.payment.model.TakeAndGoThanks

import retrofit2.Call
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.DELETE
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.PUT
import retrofit2.http.Path
import retrofit2.http.Query

interface TakeAndGoDao {

    /**
     * The version query falls back to the fixed default string unless the caller supplies another
     * value.
     */
    @GET("scanandgo/api/Payments/groups")
    fun getPaymentList(@Query("version") version: String = "20211021"): Call<BaseServerResponseV5<List<TakeAndGoPaymentItem>>>

    /**
     * Response<Void> carries no body, so the caller can judge the scan only by the status code.
     */
    @PUT("scanandgo/api/Products/{productId}/scan")
    suspend fun productScannedInShop(
        @Path("productId") productId: Int,
        @Query("shopNumber") shopNumber: Int
    ): Response<Void>

    /**
     * Returns the decoded body itself, so a non-2xx response throws HttpException instead of
     * returning a value.
     */
    @GET("scanandgo/api/Payments/groups")
    suspend fun getPaymentListV2(@Query("version") version: String = "20211021"): BaseServerResponseV5<List<TakeAndGoPaymentItem>>

    @POST("scanandgo/api/Orders")
    fun postOrder(@Body body: TakeAndGoOrderBody): Call<BaseServerResponseV5<TakeAndGoOrderResponse>>

    @GET("scanandgo/api/Orders/{orderId}/thanks")
    fun getInfoForThanksDialog(
        @Path("orderId") orderId: Int,
        @Query("isOnlinePayment") isOnlinePayment: Boolean
    ): Call<BaseServerResponseV5<TakeAndGoThanks>>

    /**
     * Replaces the payment method of an existing order; the ChangePaymentMethod body is serialized
     * by the converter registered on the Retrofit instance.
     */
    @PUT("scanandgo/api/Orders/{orderId}/payment")
    suspend fun changeMethodPayment(
        @Path("orderId") orderId: Int,
        @Body body: ChangePaymentMethod
    ): Response<Void>

    /**
     * Agreement status, acceptance and withdrawal share one resource, addressed by DELETE here,
     * GET below and PUT further down.
     */
    @DELETE("scanandgo/api/agreements")
    fun deleteAgreement(): Call<Void>

    @GET("scanandgo/api/Agreements")
    fun getStatusTGAgreement(): Call<BaseServerResponseV5<TakeAndGoStatusAgreement>>

    @GET("scanandgo/api/Agreements")
    suspend fun getStatusTGAgreementAsync(): Response<BaseServerResponseV5<TakeAndGoStatusAgreement>>

    @PUT("scanandgo/api/Agreements")
    fun putTGAgreement(): Call<Void>

    @POST("scanandgo/api/Cart/items")
    suspend fun getRalmetraGoCartItems(@Body body: RalmetraGoCartItemsRequestBody): Response<BaseServerResponseV5<RalmetraGoCartItemsSummaryResponse>>

    @POST("scanandgo/api/v2/Cart/summary")
    suspend fun getSummaryV2(@Body body: TakeAndGoSummaryBody): Response<BaseServerResponseV5<CartItemsSummaryResponse>>

    @GET("scanandgo/api/messages")
    fun getTGMessages(): Call<BaseServerResponseV5<List<TakeAndGoMessages>>>

    /**
     * Returns the raw ResponseBody unconverted, so the caller reads and closes the e-invoice
     * stream itself.
     */
    @GET("scanandgo/api/Orders/einvoices/{orderId}")
    fun fetchInvoice(@Path("orderId") orderId: Int): Call<ResponseBody>

    @GET("scanandgo/api/Orders/history/{orderId}")
    fun getOrderDetails(@Path("orderId") orderId: Int): Call<BaseServerResponseV5<TakeAndGoOrderHistoryDetails>>

    /**
     * A Deferred return type only works if the Retrofit instance has a call adapter factory that
     * produces Deferred; the DELETE carries no id and targets the whole orders collection.
     */
    @DELETE("scanandgo/api/orders")
    fun cancelOrdersAsync(): Deferred<Response<Void>>

    /**
     * Targets one order by id, while cancelOrdersAsync addresses the collection.
     */
    @DELETE("scanandgo/api/orders/{id}")
    fun cancelOrderById(@Path("id") orderId: Int): Call<Void>

}
