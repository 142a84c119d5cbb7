/*
 * Retrofit endpoints for the GuessThePriceMobile game API: a dashboard card, a game by id, single
 * and batched answer uploads, a summary, a paged ranking and a per-game config. Every method
 * suspends and returns a Response, so HTTP errors come back as unsuccessful responses rather than
 * exceptions.
 */
package pl.com.ralmetra.centauros.basic.webApi.dao

import pl.com.ralmetra.centauros.gtp.model.GtpAnswerBody
import pl.com.ralmetra.centauros.gtp.model.GtpConfigResponse
import pl.com.ralmetra.centauros.gtp.model.GtpDashboardResponse
import pl.com.ralmetra.centauros.gtp.model.GtpGameStartResponse
import pl.com.ralmetra.centauros.gtp.model.GtpRankingResponse
import pl.com.ralmetra.centauros.gtp.model.GtpResultBody
import pl.com.ralmetra.centauros.gtp.model.GtpSummaryResponse

import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Path
import retrofit2.http.Query

interface GtpDao {
    @GET("game/api/GuessThePriceMobile/CardDetails")
    suspend fun getCardDetails(): Response<GtpDashboardResponse>

    /**
     * A null tutorial leaves isTraining out of the query, so the request carries no training flag
     * at all.
     */
    @GET("game/api/GuessThePriceMobile/{id}")
    suspend fun getGame(
        @Path("id") id: String,
        @Query("isTraining") tutorial: Boolean?
    ): Response<GtpGameStartResponse>

    /**
     * Response<Unit> discards any reply body, so callers can only check the status code.
     */
    @POST("game/api/GuessThePriceMobile/{id}/question-answer")
    suspend fun sendAnswer(
        @Path("id") id: String,
        @Body answerBody: GtpAnswerBody
    ): Response<Unit>

    @POST("game/api/GuessThePriceMobile/{id}/Answers")
    suspend fun postAnswers(
        @Path("id") id: String,
        @Body gtpResultBodyList: List<GtpResultBody>
    ): Response<Unit>

    /**
     * Although id is nullable, Retrofit rejects a null path value with an IllegalArgumentException
     * before anything is sent.
     */
    @GET("game/api/GuessThePriceMobile/summary/{gameId}")
    suspend fun getSummary(
        @Path("gameId") id: String?,
    ): Response<GtpSummaryResponse>

    /**
     * Both paging values are always sent; for example, page 2 and pageSize 20 give
     * ?page=2&pageSize=20.
     */
    @GET("game/api/GuessThePriceMobile/{id}/ranking")
    suspend fun getRanking(
        @Path("id") id: String,
        @Query("page") page: Int,
        @Query("pageSize") pageSize: Int,
    ): Response<GtpRankingResponse>

    @GET("game/api/GuessThePriceMobile/game/{id}/config")
    suspend fun getConfig(
        @Path("id") id: String,
    ): Response<GtpConfigResponse>
}
