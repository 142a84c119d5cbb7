/*
 * Declares the endpoints for signing in, checking nick availability, registering and resetting a
 * password. Each is a suspending Retrofit POST whose body object goes through the configured
 * converter. The Response comes back unwrapped, so callers must check the HTTP status themselves.
 */
package co.lorralor.pointsavatar.service.authentication

import co.lorralor.pointsavatar.root.model.NickAvailabilityStatus
import co.lorralor.pointsavatar.service.authentication.model.AuthenticationBody
import co.lorralor.pointsavatar.service.authentication.model.NickAvailabilityParams
import co.lorralor.pointsavatar.service.authentication.model.RegistrationBody
import co.lorralor.pointsavatar.service.authentication.model.ResetPasswordBody
import co.lorralor.pointsavatar.service.authentication.model.TokenRefreshResponse
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.POST

interface AuthenticationApiService {
    /**
     * Trades an external token for a token pair, the same response type register returns.
     */
    @POST("identity/sign-in")
    suspend fun login(
        @Body authenticationBody: AuthenticationBody,
    ): Response<TokenRefreshResponse>

    /**
     * The nick travels in the POST body, not in the URL.
     */
    @POST("user/exists")
    suspend fun nickAvailabilityStatus(
        @Body body: NickAvailabilityParams,
    ): Response<NickAvailabilityStatus>

    @POST("identity/register")
    suspend fun register(
        @Body registrationBody: RegistrationBody,
    ): Response<TokenRefreshResponse>

    /**
     * Response<Unit> carries no payload, so only the status matters.
     */
    @POST("identity/password-reset")
    suspend fun resetPassword(
        @Body resetPasswordBody: ResetPasswordBody
    ): Response<Unit>
}
