/*
 * Declares the Retrofit call that fetches shops around a latitude and longitude within a distance.
 */
package co.lorralor.pointsavatar.service.map

import retrofit2.Response
import retrofit2.http.GET
import retrofit2.http.Query

interface ClientsMapsApiService {
    /**
     * Callers that pass no arguments get the fixed default point and a distance of 20.
     */
    @GET("shops/api/Shops")
    suspend fun getShops(
        @Query("latitude") latitude: String = "52.2317",
        @Query("longitude") longitude: String = "21.0061",
        @Query("distance") distance: Int = 20,
    ): Response<Shops>
}
