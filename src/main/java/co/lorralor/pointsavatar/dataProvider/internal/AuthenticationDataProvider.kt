/*
 * Declares the authentication calls other layers use: logging in, registering, refreshing a token
 * pair, requesting a password reset and checking whether a nick is free, each returned as a Flow
 * of Resource-wrapped results.
 */
package co.lorralor.pointsavatar.dataProvider.internal

import co.lorralor.pointsavatar.common.model.Resource
import co.lorralor.pointsavatar.root.model.NickAvailabilityStatus
import co.lorralor.pointsavatar.service.authentication.model.AuthenticationBody
import co.lorralor.pointsavatar.service.authentication.model.NickAvailabilityParams
import co.lorralor.pointsavatar.service.authentication.model.RegistrationBody
import co.lorralor.pointsavatar.service.authentication.model.TokenRefreshResponse
import kotlinx.coroutines.flow.Flow

interface AuthenticationDataProvider {

    fun login(authenticationBody: AuthenticationBody): Flow<Resource<TokenRefreshResponse>>

    fun register(authenticationBody: RegistrationBody): Flow<Resource<TokenRefreshResponse>>

    /**
     * Takes the current JWT and refresh token as plain strings; login, register and this refresh
     * all yield the same TokenRefreshResponse shape.
     */
    fun tokenRefresh(jwtToken: String, refreshToken: String): Flow<Resource<TokenRefreshResponse>>

    fun forgotPassword(email: String): Flow<Resource<Unit>>

    fun nickAvailabilityStatus(params: NickAvailabilityParams): Flow<Resource<NickAvailabilityStatus>>

}
