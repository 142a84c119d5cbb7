/*
 * Retrofit interface with two GET calls on the same points endpoint: one searches by latitude and
 * longitude, the other by a text query; both send count, defaulting to 500.
 */
package pl.com.ralmetra.centauros.inpost.network

import h.a.y

import pl.com.ralmetra.centauros.inpost.network.model.InpostDataResponse

import retrofit2.http.GET
import retrofit2.http.Query

interface InpostDao {
    @GET("deliveries/api/Inpost/points")
    fun loadPoints(@Query("latitude") latitude: Double, @Query("longitude") longitude: Double, @Query("count") count: Int = 500): y<InpostDataResponse>

    /**
     * Same path as above; only the query parameters differ.
     */
    @GET("deliveries/api/Inpost/points")
    fun loadPoints(@Query("query") query: String, @Query("count") count: Int = 500): y<InpostDataResponse>


}
