/*
 * Extends the base token contract with calls for checking authentication status, logging in,
 * registering, forcing a token refresh and reading user data. These operations return Flows of
 * Resource, so callers collect them and read success or failure from the emitted values.
 */
package co.lorralor.pointsavatar.dataProvider

import co.lorralor.pointsavatar.common.model.ModuleAuthStatus
import co.lorralor.pointsavatar.common.model.Resource
import co.lorralor.pointsavatar.common.model.user.AnonymizationOptions
import co.lorralor.pointsavatar.common.model.user.BasicUserData
import co.lorralor.pointsavatar.service.authentication.model.TokenModel
import co.lorralor.pointsavatar.service.authentication.model.TokenRefreshResponse

import kotlinx.coroutines.flow.Flow

interface AuthenticationAndTokenDataProvider : BaseAuthenticationAndTokenDataProvider {

    /**
     * Suspending and nullable, so callers must handle a null result.
     */
    suspend fun getUserDataForEvents(): BasicUserData?

    fun checkAuthenticationStatus(): Flow<Resource<ModuleAuthStatus>>

    /**
     * Both the jwt and the refresh token strings come from the caller.
     */
    fun forceRefreshToken(jwtToken: String, refreshToken: String): Flow<Resource<TokenRefreshResponse>>

    /**
     * A plain synchronous check, unlike the Flow-returning calls, so it can be used outside a
     * coroutine.
     */
    fun isTokenValidForUnity(tokenModel: TokenModel): Boolean

    fun login(password: String): Flow<Resource<TokenRefreshResponse>>

    fun registerAndSendIxleraData(
        nickname: String,
        anonymizationOptions: AnonymizationOptions
    ): Flow<Resource<TokenRefreshResponse>>
}
