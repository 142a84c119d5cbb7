/*
 * Looks up delivery points on one endpoint through two overloads, one by map coordinates and one
 * by a text query, each optionally carrying the user's position.
 */
package pl.com.ralmetra.centauros.basic.webApi.dao

import pl.com.ralmetra.centauros.basic.model.BaseServerResponseV5
import pl.com.ralmetra.centauros.checkout.deliveries.inpost.model.DeliveryPointsResponse

import retrofit2.Response
import retrofit2.http.GET
import retrofit2.http.Query

interface InpostDao {
    /**
     * Null arguments are dropped from the query, so a call with no arguments sends only count=500;
     * passing count = null drops that as well.
     */
    @GET("deliveries/api/v3/Inpost/points")
    suspend fun loadPointsAsync(
        @Query("latitude") latitude: Double? = null,
        @Query("longitude") longitude: Double? = null,
        @Query("userLatitude") userLatitude: Double? = null,
        @Query("userLongitude") userLongitude: Double? = null,
        @Query("count") count: Int? = 500,
    ): Response<BaseServerResponseV5<DeliveryPointsResponse?>>

    /**
     * Here count is non-null, so it is always sent.
     */
    @GET("deliveries/api/v3/Inpost/points")
    suspend fun loadPointsAsync(
        @Query("query") query: String,
        @Query("count") count: Int = 500,
        @Query("userLatitude") userLatitude: Double? = null,
        @Query("userLongitude") userLongitude: Double? = null,
    ): Response<BaseServerResponseV5<DeliveryPointsResponse?>>
}
