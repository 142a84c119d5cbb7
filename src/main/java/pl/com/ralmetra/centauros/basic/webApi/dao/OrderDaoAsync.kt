/*
 * Describes to Retrofit the order endpoints used from coroutines: history filters, the last order,
 * confirming, cancelling and re-paying an order, saving checkout step two, and fetching agreements
 * and date-dependent texts. Retrofit builds the implementation from the annotations. It puts each
 * @Path argument into the matching {name} segment and appends every non-null @Query argument to
 * the URL. Each method suspends and returns a parsed body rather than a Response wrapper, so a
 * non-2xx reply is thrown as an HttpException in the calling coroutine. Kotlin fills in omitted
 * default arguments at the call site, so those defaults are still sent.
 */
package pl.com.ralmetra.centauros.basic.webApi.dao

import pl.com.ralmetra.centauros.order.model.BankChange
import pl.com.ralmetra.centauros.basic.Const
import pl.com.ralmetra.centauros.basic.model.BaseServerResponse
import pl.com.ralmetra.centauros.checkout.model.OrderDetails
import pl.com.ralmetra.centauros.checkoutV6.model.LastOrder
import pl.com.ralmetra.centauros.checkoutV6.model.OrderAgreement
import pl.com.ralmetra.centauros.checkoutV6.model.OrderSavingResult
import pl.com.ralmetra.centauros.checkoutV6.model.TextByDate
import pl.com.ralmetra.centauros.order.model.OrderHistoryFooter
import pl.com.ralmetra.centauros.order.model.OrderHistoryHeader
import pl.com.ralmetra.centauros.order.model.OrderHistorySummary
import pl.com.ralmetra.centauros.orderHistory.details.model.OrderVersionApp
import pl.com.ralmetra.centauros.orderHistory.list.model.FilterCapsule
import pl.com.ralmetra.centauros.orderHistory.payment.basic.model.PaymentChange

import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Path
import retrofit2.http.Query

interface OrderDaoAsync {

    /**
     * With the default, getFilterHistory(7) requests
     * users/7/orders/orderHistoryTypes?showOfflineOrders=true; passing false sends
     * showOfflineOrders=false instead.
     */
    @GET("users/{userId}/orders/orderHistoryTypes")
    suspend fun getFilterHistory(
        @Path("userId") userId: Int,
        @Query("showOfflineOrders") showOfflineOrders: Boolean = true
    ): BaseServerResponse<List<FilterCapsule>>

    /**
     * All five query values are required and are written into the URL as text in the order
     * declared.
     */
    @GET("user/lastorder")
    suspend fun getLastOrder(
        @Query("ifPayment") ifPayment: Boolean,
        @Query("ifShipping") ifShipping: Boolean,
        @Query("isMobile") isMobile: Boolean,
        @Query("deliveryId") deliveryId: Int,
        @Query("orderValue") orderValue: Double
    ) : LastOrder.ServerResponse

    /**
     * The order id is a Long here, while the other order calls take an Int. The token and the
     * confirmation text go into path segments, so Retrofit URL-encodes them, and the configured
     * converter serializes the OrderVersionApp body.
     */
    @POST("order/{orderId}/orderToken/{orderToken}/confirmOrCancel/{confirmationOrder}")
    suspend fun confirmOrCancel(
        @Path("orderId") orderId: Long,
        @Path("orderToken") orderToken: String,
        @Path("confirmationOrder") confirmationOrder: String,
        @Body body: OrderVersionApp
    ): BaseServerResponse<Any>

    @POST("users/{userId}/order/{orderId}/orderToken/{orderToken}/payment/{paymentNewType}/change")
    suspend fun  changePayment(
        @Path("userId") userId: Int,
        @Path("orderId") orderId: Int,
        @Path("orderToken") orderToken: String,
        @Path("paymentNewType") paymentNewType: Int,
    ): BaseServerResponse<Any>

    /**
     * Shares its exact URL with changeBank, and the two differ only in the body type sent. The
     * order token is dropped from the query when null. The star-projected result lets callers
     * check the envelope but not read typed data.
     */
    @POST("order/{orderId}/edit/false/9/setbank")
    suspend fun changePayment(
        @Path("orderId") orderId: Int,
        @Body body: PaymentChange,
        @Query("orderToken") orderToken: String?
    ) : BaseServerResponse<*>

    @POST("order/{orderId}/edit/false/9/setbank")
    suspend fun changeBank(
        @Path("orderId") orderId: Int,
        @Body bankChange: BankChange,
        @Query("orderToken") orderToken: String?
    ) : BaseServerResponse<*>

    /**
     * appType defaults to 2 and the last segment defaults to Const.DEVICE_INFO. Because that value
     * lands in a path segment, it is URL-encoded, so characters such as a slash or a space cannot
     * split the route.
     */
    @POST("order/{orderToken}/application/{appType}/system/{browserOrSystem}/saveWithStep2")
    suspend fun saveWithStep2(
        @Path("orderToken") orderToken: String,
        @Body orderDetails: OrderDetails,
        @Path("appType") appType: Int = 2,
        @Path("browserOrSystem") browserOrSystem: String = Const.DEVICE_INFO
    ): BaseServerResponse<OrderSavingResult>

    @GET("order/textsbydate/{type}")
    suspend fun getTextsByDate(@Path("type") type: Int) : BaseServerResponse<TextByDate>

    /**
     * With both path defaults, getOrderAgreement(paymentType = 3, deliveryType = 4) requests
     * order/agreementsbyselected/1/2?paymentType=3&deliveryType=4&allAgreements=true.
     */
    @GET("order/agreementsbyselected/{orderType}/{appType}")
    suspend fun getOrderAgreement(
        @Path("orderType") orderType: Int = 1,
        @Path("appType") appType: Int = 2,
        @Query("paymentType") paymentType: Int,
        @Query("deliveryType") deliveryType: Int,
        @Query("allAgreements") allAgreements: Boolean = true
    ): BaseServerResponse<List<OrderAgreement>>

    /**
     * Takes the same parameters and defaults as getOrderAgreement; only the trailing loggedin
     * segment differs.
     */
    @GET("order/agreementsbyselected/{orderType}/{appType}/loggedin")
    suspend fun getOrderAgreementLogged(
        @Path("orderType") orderType: Int = 1,
        @Path("appType") appType: Int = 2,
        @Query("paymentType") paymentType: Int,
        @Query("deliveryType") deliveryType: Int,
        @Query("allAgreements") allAgreements: Boolean = true
    ): BaseServerResponse<List<OrderAgreement>>

    /**
     * The suspend forms of OrderDao's history calls: one order's header, footer and summary, and
     * its cancellation.
     */
    @GET("users/{userId}/order/{orderId}/orderToken/{orderToken}/historyFooter")
    suspend fun orderHistoryFooter(
        @Path("userId") userId: Int,
        @Path("orderId") orderId: Int,
        @Path("orderToken") orderToken: String
    ): OrderHistoryFooter.ServerResponse

    @GET("users/{userId}/order/{orderId}/orderToken/{orderToken}/historyHeader")
    suspend fun orderHistoryHeader(
        @Path("userId") userId: Int,
        @Path("orderId") orderId: Int,
        @Path("orderToken") orderToken: String
    ): OrderHistoryHeader.ServerResponse

    /**
     * Despite its name, this reads the historySummary endpoint into an OrderHistorySummary
     * response.
     */
    @GET("users/{userId}/order/{orderId}/orderToken/{orderToken}/historySummary")
    suspend fun orderHistoryPayment(
        @Path("userId") userId: Int,
        @Path("orderId") orderId: Int,
        @Path("orderToken") orderToken: String?
    ): OrderHistorySummary.ServerResponse

    @POST("users/{userId}/order/{orderId}/orderToken/{orderToken}/cancel")
    suspend fun cancelOrder(
        @Path("userId") userId: Int,
        @Path("orderId") orderId: Int,
        @Path("orderToken") orderToken: String
    ): BaseServerResponse<Any>

}
