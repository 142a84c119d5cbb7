/*
 * Retrofit endpoints for the news18 program under the v5 path. They cover fetching and answering a
 * registration survey, registering a user, reading, creating and updating reviews, and placing a
 * set order. Review writes are multipart requests: text fields travel in a part map and file parts
 * travel in a list. Responses use either per-model ServerResponse types or BaseServerResponse with
 * an untyped payload.
 */
package pl.com.ralmetra.centauros.basic.webApi.dao

import okhttp3.MultipartBody
import okhttp3.RequestBody

import pl.com.ralmetra.centauros.basic.model.BaseServerResponse
import pl.com.ralmetra.centauros.premiereProgram.model.CreateReviewResult
import pl.com.ralmetra.centauros.premiereProgram.model.QuestionAnswer
import pl.com.ralmetra.centauros.premiereProgram.model.RegistrationForm
import pl.com.ralmetra.centauros.premiereProgram.model.RegistrationSurvey
import pl.com.ralmetra.centauros.premiereProgram.model.ReviewItem
import pl.com.ralmetra.centauros.premiereProgram.model.SetOrder
import pl.com.ralmetra.centauros.premiereProgram.model.UpdateReviewResult

import retrofit2.Call
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.Multipart
import retrofit2.http.POST
import retrofit2.http.PUT
import retrofit2.http.Part
import retrofit2.http.PartMap
import retrofit2.http.Path

interface News18DaoV5 {

    @GET("v5/news18/registrationSurvey")
    fun getRegistrationSurvey(): Call<RegistrationSurvey.Companion.ServerResponse>

    @POST("v5/news18/registrationSurvey")
    fun saveSurvey(@Body questionAnswers: List<QuestionAnswer>): Call<BaseServerResponse<Any>>

    @POST("v5/news18/register")
    fun registerUser(@Body registrationForm: RegistrationForm): Call<BaseServerResponse<Any>>

    /**
     * All three ids are required and fill separate path segments in the order product, set,
     * review.
     */
    @GET("v5/news18/product/{productId}/set/{setId}/rewiew/{reviewId}")
    fun getReviewItem(
        @Path("productId") productId: Int,
        @Path("setId") setId: Int,
        @Path("reviewId") reviewId: Int
    ): Call<ReviewItem.ServerResponse>

    @Multipart
    @POST("v5/news18/review")
    fun addReview(@PartMap partMap: Map<String, @JvmSuppressWildcards RequestBody>, @Part list: List<@JvmSuppressWildcards MultipartBody.Part>): Call<CreateReviewResult.ServerResponse>

    /**
     * Uses the same multipart layout as addReview, but is sent as a PUT with the review id in the
     * path.
     */
    @Multipart
    @PUT("v5/news18/review/{reviewId}")
    fun updateReview(
        @PartMap partMap: Map<String, @JvmSuppressWildcards RequestBody>,
        @Part list: List<@JvmSuppressWildcards MultipartBody.Part>,
        @Path("reviewId") reviewId: Int
    ): Call<UpdateReviewResult.ServerResponse>

    @POST("v5/news18/placeSetOrder")
    fun placeSetOrder(@Body setOrder: SetOrder): Call<BaseServerResponse<Any>>
}
