/*
 * Declares the Retrofit endpoints for the run event: reading the caller's participant info, paging
 * through the ranking, registering, and starting and then checking a payment. Each call suspends
 * and returns the raw Response, so callers check the HTTP status and a possibly null body
 * themselves. Only the two payment calls wrap their data in BaseServerResponseV5.
 */
package pl.com.ralmetra.centauros.ralmetraRun

import pl.com.ralmetra.centauros.basic.model.BaseServerResponseV5
import pl.com.ralmetra.centauros.ralmetraRun.model.ParticipantResponse
import pl.com.ralmetra.centauros.ralmetraRun.model.RankingListResponse
import pl.com.ralmetra.centauros.ralmetraRun.model.RalmetraRunRegisterBody
import pl.com.ralmetra.centauros.ralmetraRun.model.RalmetraRunRegisterResponse
import pl.com.ralmetra.centauros.ralmetraRun.payment.model.InitializeBody
import pl.com.ralmetra.centauros.ralmetraRun.payment.model.InitializeResponse
import pl.com.ralmetra.centauros.ralmetraRun.payment.model.StatusResponse
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Query

interface RalmetraRunDao {

    @GET("game/api/RalmetraRunMobile/participant/info")
    suspend fun getParticipantInfo(): Response<ParticipantResponse>

    /**
     * Paging is driven by the caller, who passes PageNumber and may override the page size of 20;
     * Retrofit leaves a null search out of the query string, which requests the unfiltered
     * ranking.
     */
    @GET("game/api/RalmetraRunMobile/participant/ranking")
    suspend fun getRanking(
        @Query("RunType") runType: String,
        @Query("SortType") sortType: String,
        @Query("PageNumber") pageNumber: Int,
        @Query("PageSize") pageSize: Int = 20,
        @Query("Search") search: String?
    ): Response<RankingListResponse>

    @POST("game/api/RalmetraRunMobile/participant/register")
    suspend fun register(@Body ralmetraRunRegisterBody: RalmetraRunRegisterBody): Response<RalmetraRunRegisterResponse>

    @POST("payments/api/RalmetraRun/payments/initialize")
    suspend fun initializePaymentRalmetraRun(@Body body: InitializeBody): Response<BaseServerResponseV5<InitializeResponse>>

    /**
     * Status takes no arguments, so this call sends no payment id from the initialize response.
     */
    @GET("payments/api/RalmetraRun/payments/status")
    suspend fun statusPaymentRalmetraRun(): Response<BaseServerResponseV5<StatusResponse>>
}
