/*
 * Defines one Retrofit call that searches pickup points. It is wrapped in Response, so the caller
 * inspects the status code instead of catching an exception.
 */
package pl.com.ralmetra.centauros.basic.webApi.dao

import pl.com.ralmetra.centauros.basic.model.BaseServerResponseV5
import pl.com.ralmetra.centauros.checkout.deliveries.orlen.model.OrlenPointsResponse

import retrofit2.Response
import retrofit2.http.GET
import retrofit2.http.Query

interface OrlenPointsDao {

    /**
     * Every null argument is omitted from the query. getPoints() with no arguments requests
     * deliveries/api/Orlen/points?count=500, and passing count = null drops the count parameter as
     * well.
     */
    @GET("deliveries/api/Orlen/points")
    suspend fun getPoints(
        @Query("query") query: String? = null,
        @Query("ids") ids: String? = null,
        @Query("latitude") latitude: Double? = null,
        @Query("longitude") longitude: Double? = null,
        @Query("userLongitude") userLongitude: Double? = null,
        @Query("userLatitude") userLatitude: Double? = null,
        @Query("count") count: Int? = 500
    ) : Response<BaseServerResponseV5<OrlenPointsResponse>>
}
