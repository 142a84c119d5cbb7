/*
 * Retrofit endpoints for the beauty diagnostics survey: fetching questions by token, listing or
 * loading user profiles, posting feedback and posting an assignment request. Each method returns
 * an unexecuted Call, so callers must execute or enqueue it. Four of the five responses are
 * wrapped in BaseServerResponseV5.
 */
package pl.com.ralmetra.centauros.basic.webApi.dao

import java.util.ArrayList

import pl.com.ralmetra.centauros.basic.model.BaseServerResponseV5
import pl.com.ralmetra.centauros.beautyDiagnostics.model.BeautyDiagnosticsFeedback
import pl.com.ralmetra.centauros.beautyDiagnostics.model.BeautyDiagnosticsProfile
import pl.com.ralmetra.centauros.beautyDiagnostics.model.BeautyDiagnosticsResponse

import retrofit2.Call
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Path

interface BeautyDiagnosticsDao {

    @GET("surveys/api/beauty-diagnostics/{token}")
    fun getQuestions(@Path("token") token: String): Call<BaseServerResponseV5<BeautyDiagnosticsResponse>>

    @GET("surveys/api/beauty-diagnostics/user/profiles")
    fun getProfiles(): Call<BaseServerResponseV5<ArrayList<BeautyDiagnosticsProfile>>>

    @GET("surveys/api/beauty-diagnostics/user/profiles/{profileId}/profile")
    fun getProfile(@Path("profileId") profileId: Int): Call<BaseServerResponseV5<BeautyDiagnosticsProfile>>

    /**
     * The response type is Call<Void>, so success is known only from the HTTP status and there is
     * no body to read.
     */
    @POST("surveys/api/beauty-diagnostics/feedback")
    fun postQuestionFeedback(@Body body: BeautyDiagnosticsFeedback) : Call<Void>

    /**
     * Sends no request body, and the result arrives as a String inside the V5 wrapper.
     */
    @POST("surveys/api/beauty-diagnostics/assign")
    fun postAssign() : Call<BaseServerResponseV5<String>>
}
