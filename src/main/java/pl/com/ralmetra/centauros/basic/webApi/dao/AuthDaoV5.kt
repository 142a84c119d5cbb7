/*
 * Declares authentication endpoints for obtaining a token from login data or an external type,
 * refreshing it from a legacy token, and revoking tokens; suspend methods sit alongside
 * Call-returning ones.
 */
package pl.com.ralmetra.centauros.basic.webApi.dao

import pl.com.ralmetra.centauros.basic.model.BaseServerResponseV5
import pl.com.ralmetra.centauros.basic.model.JwtToken
import pl.com.ralmetra.centauros.basic.model.LegacyToken
import pl.com.ralmetra.centauros.login.model.LoginData

import retrofit2.Call
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.DELETE
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Query

interface AuthDaoV5 {
    @POST("auth/token")
    suspend fun getToken(@Body loginData: LoginData): Response<JwtToken.ServerResponse>

    @GET("auth/external/token")
    suspend fun externalToken(@Query("type") type: String): Response<JwtToken.ServerResponse>

    /**
     * Hits the same endpoint as refreshTokenAsync; the Call form can be run with execute() on a
     * thread that cannot suspend, or with enqueue().
     */
    @POST("auth/tokens/refreshment")
    fun refreshToken(@Body legacyToken: LegacyToken): Call<JwtToken.ServerResponse>

    @POST("auth/tokens/refreshment")
    suspend fun refreshTokenAsync(@Body legacyToken: LegacyToken): Response<JwtToken.ServerResponse>

    /**
     * Returns a Call, so nothing is sent until the caller executes or enqueues it.
     */
    @DELETE("auth/tokens")
    fun logoutAllDevice(): Call<BaseServerResponseV5<String>>
}
