/*
 * Fetches free delivery info; a non-2xx reply returns an unsuccessful Response instead of
 * throwing.
 */
package pl.com.ralmetra.centauros.basic.webApi.dao

import pl.com.ralmetra.centauros.freeDelivery.model.FreeDeliveryResponse

import retrofit2.Response
import retrofit2.http.GET

interface MarketingDao {
    @GET("marketing/v4/api/FreeDelivery")
    suspend fun getFreeDelivery(): Response<FreeDeliveryResponse>
}
