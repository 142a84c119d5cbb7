/*
 * Holds Retrofit calls for an order's P24 payment data and status, and each request comes in two
 * forms. The suspend functions return Response, so a failure status does not throw. The plain
 * functions return Call, which sends nothing until executed or enqueued and can be run only once,
 * so a retry needs clone(). The NoLogged variants carry the order token as an extra path segment
 * after the order id.
 */
package pl.com.ralmetra.centauros.basic.webApi.dao

import pl.com.ralmetra.centauros.paymentManager.model.P24Data
import pl.com.ralmetra.centauros.takeAndGo.payment.model.StatusP24

import retrofit2.Call
import retrofit2.Response
import retrofit2.http.GET
import retrofit2.http.Path

interface P24Dao {
    @GET("orders/{orderId}/p24Data")
    suspend fun getP24DataAsync(
        @Path("orderId") orderId: Int
    ): Response<P24Data.ServerResponse>

    @GET("orders/{orderId}/P24Status")
    suspend fun getP24StatusAsync(
        @Path("orderId") orderId: Int
    ): Response<StatusP24.Companion.ServerResponse>

    /**
     * The token becomes its own path segment and is URL-encoded by Retrofit.
     */
    @GET("orders/{orderId}/{orderToken}/p24Data")
    suspend fun getP24DataNoLoggedAsync(
        @Path("orderId") orderId: Int,
        @Path("orderToken") orderToken: String
    ): Response<P24Data.ServerResponse>

    /** Call forms of the three requests above, for callers that enqueue or execute them. */
    @GET("orders/{orderId}/p24Data")
    fun getp24Data(@Path("orderId") orderId: Int): Call<P24Data.ServerResponse>

    @GET("orders/{orderId}/{orderToken}/p24Data")
    fun getp24DataNoLoged(
        @Path("orderId") orderId: Int,
        @Path("orderToken") orderToken: String
    ): Call<P24Data.ServerResponse>

    @GET("orders/{orderId}/P24Status")
    fun getp24Status(@Path("orderId") orderId: Int): Call<StatusP24.Companion.ServerResponse>

}
