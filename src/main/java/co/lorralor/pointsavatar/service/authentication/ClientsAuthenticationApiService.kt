/*
 * Refreshes a client token with one suspending POST, returning the unwrapped Response whose body
 * holds the new token under data.
 */
package co.lorralor.pointsavatar.service.authentication

import co.lorralor.pointsavatar.service.authentication.model.ClientsTokenRefreshResponse
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.POST

interface ClientsAuthenticationApiService {
    @POST("auth/tokens/refreshment")
    suspend fun refreshToken(
        @Body clientsRefreshTokenBody: ClientsRefreshTokenBody,
    ): Response<ClientsTokenRefreshResponse>
}
