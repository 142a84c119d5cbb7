/*
 * A Retrofit interface of suspend calls for PayU payments on one order: one starts a transaction
 * from a request body, and the other polls its status. Both wrap results in BaseServerResponse,
 * and orderId fills the {orderId} path segment.
 */
package pl.com.ralmetra.centauros.payU.dao

import pl.com.ralmetra.centauros.basic.model.BaseServerResponse
import pl.com.ralmetra.centauros.payU.model.IntiatePayUTransactionBody
import pl.com.ralmetra.centauros.payU.model.PayUResponseFlatten
import pl.com.ralmetra.centauros.payU.model.PayUTransactionStatus
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Path
import retrofit2.http.Query

interface PayUDaoAsync {
    /**
     * isMobile defaults to true, so the query is sent as true unless the caller passes false.
     */
    @POST("orders/{orderId}/PayUInitialize")
    suspend fun payUInitialize(@Body initiatePayUTransactionBody: IntiatePayUTransactionBody, @Path("orderId") orderId: Int,
                       @Query("isMobile") isMobile: Boolean = true): BaseServerResponse<PayUResponseFlatten>

    @GET("orders/{orderId}/PayUStatus")
    suspend fun payUStatus(@Path("orderId") orderId: Int): BaseServerResponse<PayUTransactionStatus>

}
