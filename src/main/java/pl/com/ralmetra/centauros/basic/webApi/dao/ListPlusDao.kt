/*
 * Declares the product config lookup by product and shop, and the location upload.
 */
package pl.com.ralmetra.centauros.basic.webApi.dao

import kotlinx.coroutines.Deferred

import pl.com.ralmetra.centauros.basic.model.BaseServerResponseV5
import pl.com.ralmetra.centauros.ralmetraGo.model.RgoProductConfigResponse
import pl.com.ralmetra.centauros.ralmetraGo.model.RalmetraGoLocationRequestBody

import retrofit2.Call
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Path

/**
 * sendRalmetraGoLocation returns Call<Void>, so it is sent only when executed and any reply body
 * is discarded.
 */
interface ListPlusDao {
    /**
     * A Deferred return type works only through a call adapter factory that supports it. Awaiting
     * it yields the Response for any status code.
     */
    @GET("listplus/api/Config/products/{productId}/shops/{shopId}")
    fun rgoProductConfig(
        @Path("productId") productId: Int,
        @Path("shopId") shopId: Int
    ): Deferred<Response<BaseServerResponseV5<RgoProductConfigResponse>>>

    /**RalmetraGo**/
    @POST("listplus/api/Location")
    fun sendRalmetraGoLocation(@Body body: RalmetraGoLocationRequestBody, ): Call<Void>
}
