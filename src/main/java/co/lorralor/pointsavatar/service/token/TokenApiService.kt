package co.lorralor.pointsavatar.service.token

import co.lorralor.pointsavatar.service.authentication.model.TokenRefreshResponse
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.Header
import retrofit2.http.POST

/**
 * Content-Type is passed per call, so each caller must supply a value matching the body's
 * encoding.
 */
interface TokenApiService {
    /**
     * Refresh access and refresh tokens.
     *
     * @param body Tokens to refresh.
     * @param type Request content type.
     */
    @POST("identity/refresh-token")
    suspend fun refreshToken(
        @Body body: TokenRefreshBody,
        @Header("Content-Type") type: String
    ): Response<TokenRefreshResponse>
}
