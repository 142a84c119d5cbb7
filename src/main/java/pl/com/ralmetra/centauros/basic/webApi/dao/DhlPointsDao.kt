/*
 * Two Retrofit views of the same DHL points endpoint, parsed into two different DhlPointsResponse
 * classes; the second is imported under an alias. Every parameter defaults to null, and null
 * queries are dropped, so a caller sends only the filters it sets.
 */
package pl.com.ralmetra.centauros.basic.webApi.dao

import pl.com.ralmetra.centauros.basic.model.BaseServerResponseV5
import pl.com.ralmetra.centauros.checkout.deliveries.dhlPoints.model.DhlPointsResponse
import retrofit2.Response
import retrofit2.http.GET
import retrofit2.http.Query
import pl.com.ralmetra.centauros.dhlPoints.model.DhlPointsResponse as DhlPointsListResponse

interface DhlPointsDao {

    /**
     * packageBoxIds is sent as a single string value, so joining several ids is left to the
     * caller.
     */
    @GET("deliveries/v5/dhl/points")
    suspend fun getPoints(@Query("name") name: String? = null,
                          @Query("longitude") longitude: Double? = null,
                          @Query("latitude") latitude: Double? = null,
                          @Query("longitude2") longitude2: Double? = null,
                          @Query("latitude2") latitude2: Double? = null,
                          @Query("city") city: String? = null,
                          @Query("resultSize") resultSize: Int? = null,
                          @Query("packageBoxIds") packageBoxIds: String? = null): Response<BaseServerResponseV5<DhlPointsResponse>>

    /**
     * Parameters here start with latitude rather than name, query maps to name and limit maps to
     * resultSize, so positional calls of the two methods are not interchangeable.
     */
    @GET("deliveries/v5/dhl/points")
    suspend fun fetchPoints(@Query("latitude") latitude: Double? = null,
                            @Query("longitude") longitude: Double? = null,
                            @Query("name") query: String? = null,
                            @Query("resultSize") limit: Int? = null): Response<BaseServerResponseV5<DhlPointsListResponse>>
}
