/*
 * Retrofit endpoints for shopping missions: the mission list, one mission's details, posting the
 * agreement, and sending an answer. Every call is a suspend function returning Response. The two
 * writes carry Response<Unit>, so their outcome is read from the status code.
 */
package pl.com.ralmetra.centauros.basic.webApi.dao

import pl.com.ralmetra.centauros.shoppingMissions.model.ShoppingMissionAnswerBody
import pl.com.ralmetra.centauros.shoppingMissions.model.ShoppingMissionDetailsResponse
import pl.com.ralmetra.centauros.shoppingMissions.model.ShoppingMissionsResponse
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Path

interface ShoppingMissionsDao {

    @GET("missions/v5/missions")
    suspend fun getCartSummaryDetailsAsync(): Response<ShoppingMissionsResponse>

    @GET("missions/v5/missions/{missionId}")
    suspend fun getShoppingMissionDetails(@Path("missionId") missionId: String): Response<ShoppingMissionDetailsResponse>

    /**
     * Sends no body; the request carries only the mission id in the path.
     */
    @POST("missions/v5/missions/{missionId}/agreement")
    suspend fun sendAgreement(@Path("missionId") missionId: String): Response<Unit>

    @POST("missions/v5/missions/{missionId}/answer")
    suspend fun sendResponse(@Path("missionId") missionId: String,
                             @Body answer: ShoppingMissionAnswerBody): Response<Unit>
}
