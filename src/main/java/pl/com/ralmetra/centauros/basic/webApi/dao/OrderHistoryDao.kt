/*
 * Gives Retrofit the coroutine calls that page through the grouped order history and load one
 * order's details, either online or offline. Each returns a Response wrapper, so a non-2xx status
 * does not throw, and callers must check isSuccessful before reading the body.
 */
package pl.com.ralmetra.centauros.basic.webApi.dao

import pl.com.ralmetra.centauros.orderHistory.details.model.OrderHistoryResponse
import pl.com.ralmetra.centauros.orderHistory.list.model.ResponseGroupedHistory

import retrofit2.Response
import retrofit2.http.GET
import retrofit2.http.Path
import retrofit2.http.Query

interface OrderHistoryDao {

    /**
     * startIndex and rowsCount select the page, while orderType and lastDate are left out of the
     * URL when null.
     */
    @GET("orders/order/grouped-history")
    suspend fun getOrderListHistory(
        @Query("startIndex") startIndex: Int,
        @Query("rowsCount") rowsCount: Int,
        @Query("orderType") orderType: Int?,
        @Query("lastDate") lastDate: String?
    ): Response<ResponseGroupedHistory>

    @GET("orders/order/online/{orderId}")
    suspend fun getOrderHistoryDetails(@Path("orderId") orderId: Long,
                                       @Query("orderToken") orderToken: String?): Response<OrderHistoryResponse>

    @GET("orders/order/offline/{orderId}")
    suspend fun getOrderHistoryOfflineDetails(@Path("orderId") orderId: Long,
                                              @Query("orderToken") orderToken: String?): Response<OrderHistoryResponse>
}
