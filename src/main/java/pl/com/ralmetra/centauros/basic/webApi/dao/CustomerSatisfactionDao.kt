/*
 * Retrofit endpoints for the survey flows. The token surveys, NPS, RGo and Ecom each have a GET
 * that loads questions into CustomerSatisfactionResponse and a POST that sends a
 * CustomerSatisfactionFeedback back, and the NPS modal has its own lookup. The first pair returns
 * Call objects that do nothing until they are executed or enqueued. The rest are suspend functions
 * returning Response, so HTTP errors come back as values rather than exceptions.
 */
package pl.com.ralmetra.centauros.basic.webApi.dao

import pl.com.ralmetra.centauros.basic.model.BaseServerResponseV5
import pl.com.ralmetra.centauros.customerSatisfaction.model.CustomerSatisfactionFeedback
import pl.com.ralmetra.centauros.customerSatisfaction.model.CustomerSatisfactionResponse
import pl.com.ralmetra.centauros.customerSatisfaction.model.NpsModalResponse
import retrofit2.Call
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Path

interface CustomerSatisfactionDao {

    /**
     * The token is a path segment that selects the survey; Retrofit URL-encodes it by default.
     */
    @GET("surveys/v5/surveys/{token}")
    fun getQuestions(@Path("token") token: String): Call<BaseServerResponseV5<CustomerSatisfactionResponse>>

    @POST("surveys/v5/surveys/feedback")
    fun postQuestionFeedback(@Body feedback: CustomerSatisfactionFeedback): Call<Any>

    @GET("surveys/v5/nps")
    suspend fun getNps(): Response<BaseServerResponseV5<CustomerSatisfactionResponse>>

    @POST("surveys/v5/nps/feedback")
    suspend fun postNpsFeedback(@Body feedback: CustomerSatisfactionFeedback): Response<Any>

    @GET("surveys/v5/rgo/{token}")
    suspend fun getRGo(@Path("token") token: String): Response<BaseServerResponseV5<CustomerSatisfactionResponse>>

    @POST("surveys/v5/rgo/feedback")
    suspend fun postRGoFeedback(@Body feedback: CustomerSatisfactionFeedback): Response<Any>

    @GET("surveys/v5/ecom/{token}")
    suspend fun getEcom(@Path("token") token: String): Response<BaseServerResponseV5<CustomerSatisfactionResponse>>

    @POST("surveys/v5/ecom/feedback")
    suspend fun postEcomFeedback(@Body feedback: CustomerSatisfactionFeedback): Response<Any>

    @GET("surveys/v5/nps/modal")
    suspend fun getNpsModal(): Response<BaseServerResponseV5<NpsModalResponse>>
}
