/*
 * Declares the Retrofit endpoints for games, check-in and check-out, score sync and the shop
 * lookup. Each method is a suspend call that returns a Response. An HTTP error status therefore
 * comes back as an unsuccessful response rather than a thrown exception, and callers must check
 * it.
 */
package co.lorralor.pointsavatar.service.games

import co.lorralor.pointsavatar.service.games.model.ARGamesResponse
import co.lorralor.pointsavatar.service.games.model.CheckInRequestBody
import co.lorralor.pointsavatar.service.games.model.LatestScoreBody
import co.lorralor.pointsavatar.service.games.model.LatestScoreResponse
import co.lorralor.pointsavatar.service.map.Shops
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.PUT
import retrofit2.http.Query

interface ARGamesApiService {
    @POST("games")
    suspend fun getARGames(): Response<ARGamesResponse>

    /**
     * Success carries no body, so callers read only the status from Response<Unit>; checkOut works
     * the same way.
     */
    @PUT("user/checkin")
    suspend fun checkIn(
        @Body checkInRequestBody: CheckInRequestBody
    ): Response<Unit>

    @PUT("user/checkout")
    suspend fun checkOut(): Response<Unit>

    @POST("games/sync")
    suspend fun latestScore(
        @Body checkInRequestBody: LatestScoreBody
    ): Response<LatestScoreResponse>

    /**
     * Arguments left out fall back to fixed coordinates and a fixed distance, so a call without
     * arguments always queries the same area.
     */
    @GET("shop")
    suspend fun getMapPointsData(
        @Query("latitude") latitude: String = "52.2317",
        @Query("longitude") longitude: String = "21.0061",
        @Query("distance") distance: Int = 20
    ): Response<Shops>
}
