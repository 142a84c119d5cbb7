/*
 * Declares two Retrofit calls for an order's PayU payment. The first starts a transaction from a
 * request body and the second fetches the transaction's status. Both return the server's standard
 * response wrapper around their payload.
 */
package pl.com.ralmetra.centauros.payU.dao

import pl.com.ralmetra.centauros.basic.model.BaseServerResponse
import pl.com.ralmetra.centauros.payU.model.IntiatePayUTransactionBody
import pl.com.ralmetra.centauros.payU.model.PayUResponseFlatten
import pl.com.ralmetra.centauros.payU.model.PayUTransactionStatus
import retrofit2.Call
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Path
import retrofit2.http.Query

/**
 * The callback form of PayUDaoAsync, for the screens that enqueue their calls.
 */
interface PayUDao {
    /**
     * Kotlin callers that omit isMobile send isMobile=true in the query string. The orderId fills
     * the path segment.
     */
    @POST("orders/{orderId}/PayUInitialize")
    fun payUInitialize(@Body initiatePayUTransactionBody: IntiatePayUTransactionBody, @Path("orderId") orderId: Int,
                       @Query("isMobile") isMobile: Boolean = true): Call<BaseServerResponse<PayUResponseFlatten>>

    @GET("orders/{orderId}/PayUStatus")
    fun payUStatus(@Path("orderId") orderId: Int): Call<BaseServerResponse<PayUTransactionStatus>>
}
