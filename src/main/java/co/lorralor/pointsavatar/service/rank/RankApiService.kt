package co.lorralor.pointsavatar.service.rank

import retrofit2.Response
import retrofit2.http.GET
import retrofit2.http.Query

/**
 * Query keys are capitalised (Limit, Offset, Type, Order); omitting type and order requests the
 * all_time ranking in asc order.
 */
interface RankApiService {
    /**
     * Get the Leaderboard ranking info.
     *
     * @param limit How much users to load.
     * @param offset How much users to skip.
     * @param type Ranking type.
     * @param order Ranking order.
     * @return Leaderboard data.
     */
    @GET("rank")
    suspend fun getLeaderboard(
        @Query("Limit") limit: Int,
        @Query("Offset") offset: Int,
        @Query("Type") type: String = "all_time",
        @Query("Order") order: String = "asc"
    ): Response<LeaderboardData>
}
