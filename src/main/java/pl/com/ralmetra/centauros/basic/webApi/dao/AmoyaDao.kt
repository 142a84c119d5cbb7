/*
 * Declares the Retrofit endpoints for the Amoya mobile API, covering categories, rituals,
 * emotions, notes, the self-love index and products per category. Each method is a suspend
 * function that returns a Retrofit Response. An HTTP error status therefore comes back as an
 * unsuccessful Response, to be checked with isSuccessful, while network failures still throw.
 * Every path starts with a slash, so Retrofit resolves it against the host root and drops any path
 * part of the configured base URL.
 */
package pl.com.ralmetra.centauros.basic.webApi.dao

import pl.com.ralmetra.centauros.amoya.model.AmoyaCategoriesResponse
import pl.com.ralmetra.centauros.amoya.model.AmoyaEmotionMoodResponse
import pl.com.ralmetra.centauros.amoya.model.AmoyaEmotionsResponse
import pl.com.ralmetra.centauros.amoya.model.AmoyaNoteCreateRequest
import pl.com.ralmetra.centauros.amoya.model.AmoyaNoteResponse
import pl.com.ralmetra.centauros.amoya.model.AmoyaNoteUpdateRequest
import pl.com.ralmetra.centauros.amoya.model.AmoyaNotesResponse
import pl.com.ralmetra.centauros.amoya.model.AmoyaRitualsResponse
import pl.com.ralmetra.centauros.amoya.model.ProductResponse
import pl.com.ralmetra.centauros.amoya.model.SelfLoveIndexAnswerResponse
import pl.com.ralmetra.centauros.amoya.model.SelfLoveIndexAnswersRequest
import pl.com.ralmetra.centauros.amoya.model.SelfLoveIndexHistoryResponse
import pl.com.ralmetra.centauros.amoya.model.SelfLoveIndexQuestionnaireResponse

import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.DELETE
import retrofit2.http.GET
import retrofit2.http.Header
import retrofit2.http.POST
import retrofit2.http.PUT
import retrofit2.http.Path
import retrofit2.http.Query

interface AmoyaDao {
    @GET("/amoya/api/mobile/category/all")
    suspend fun getAmoyaCategories(): Response<AmoyaCategoriesResponse>

    /**
     * This is a paged listing. Retrofit leaves null CategoryId and RitualType out of the query
     * string, so getAmoyaRituals(pageSize = 20, page = 1) sends only PageSize=20, Page=1 and
     * Order=Default.
     */
    @GET("/amoya/api/mobile/ritual/all")
    suspend fun getAmoyaRituals(
        @Query("CategoryId") categoryId: String? = null,
        @Query("PageSize") pageSize: Int,
        @Query("Page") page: Int,
        @Query("Order") order: String = "Default",
        @Query("RitualType") ritualType: String? = null
    ): Response<AmoyaRitualsResponse>

    /**
     * Unlike the full listing, CategoryId is required here and the page size travels as Count; a
     * null RitualType is omitted.
     */
    @GET("/amoya/api/mobile/ritual/related")
    suspend fun getAmoyaRelatedRituals(
        @Query("CategoryId") categoryId: String,
        @Query("Count") count: Int,
        @Query("Page") page: Int,
        @Query("RitualType") ritualType: String? = null
    ): Response<AmoyaRitualsResponse>

    /**
     * Retrofit skips the MarketingAutomationUuid header when it is null, so the header is sent
     * only when the caller supplies a value.
     */
    @GET("/amoya/api/mobile/ritual/recommended")
    suspend fun getAmoyaRecommendedRituals(
        @Header("MarketingAutomationUuid") marketingAutomationUuid: String? = null
    ): Response<AmoyaRitualsResponse>

    @GET("/amoya/api/mobile/emotion/all")
    suspend fun getAllEmotions(): Response<AmoyaEmotionsResponse>

    @GET("/amoya/api/mobile/emotion/mood")
    suspend fun getCurrentMood(): Response<AmoyaEmotionMoodResponse>

    @GET("/amoya/api/mobile/note/all")
    suspend fun getNotes(
        @Query("PageSize") pageSize: Int,
        @Query("Page") page: Int
    ): Response<AmoyaNotesResponse>

    @GET("/amoya/api/mobile/self-love-index/questionnaire")
    suspend fun getSelfLoveIndexQuestionnaire(): Response<SelfLoveIndexQuestionnaireResponse>

    @GET("/amoya/api/mobile/self-love-index/history")
    suspend fun getSelfLoveIndexHistory(): Response<SelfLoveIndexHistoryResponse>

    @POST("/amoya/api/mobile/self-love-index/answers")
    suspend fun submitSelfLoveIndexAnswers(
        @Body body: SelfLoveIndexAnswersRequest
    ): Response<SelfLoveIndexAnswerResponse>

    /**
     * ShopNumber has a fixed default on the interface, so a caller that omits it always queries
     * that shop; pass shopNumber explicitly to target another one.
     */
    @GET("/amoya/api/mobile/category/product/all")
    suspend fun getProductsByCategory(
        @Query("CategoryId") categoryId: String,
        @Query("ShopNumber") shopNumber: String = "3003"
    ): Response<ProductResponse>

    @POST("/amoya/api/mobile/note")
    suspend fun addNote(
        @Body body: AmoyaNoteCreateRequest
    ): Response<AmoyaNoteResponse>

    /**
     * Create (POST) and update (PUT) share this path and differ only in verb and body type, so
     * swapping the annotation changes which operation the server runs.
     */
    @PUT("/amoya/api/mobile/note")
    suspend fun updateNote(
        @Body body: AmoyaNoteUpdateRequest
    ): Response<AmoyaNoteResponse>

    /**
     * Retrofit URL-encodes the id into the path segment; there is no body to read, so callers
     * judge the result by status alone.
     */
    @DELETE("/amoya/api/mobile/note/{id}")
    suspend fun deleteNote(
        @Path("id") id: String
    ): Response<Unit>

    @GET("/amoya/api/mobile/note/{id}")
    suspend fun getNote(
        @Path("id") id: String
    ): Response<AmoyaNoteResponse>
}
