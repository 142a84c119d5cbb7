/*
 * Implements the authentication calls by building a Retrofit service per request from one injected
 * Retrofit.Builder and handing the service call to apiRequestFlow, whose result is the returned
 * Flow. Each method reads EnvironmentData.environmentChosenInApp inside its request block, so the
 * environment is resolved when the block runs, not when this class is constructed. Login,
 * register, token refresh and password reset target the auth URL part, while nick checks target
 * the game URL part. Because all five share the one builder, each sets baseUrl again before
 * calling build.
 */
package co.lorralor.pointsavatar.dataProvider.internal

import co.lorralor.pointsavatar.common.model.EnvironmentData
import co.lorralor.pointsavatar.common.model.Resource
import co.lorralor.pointsavatar.common.model.getMainAuthInternalUrlPartWithVersioning
import co.lorralor.pointsavatar.common.model.getMainGameInternalUrlPartWithVersioning
import co.lorralor.pointsavatar.common.service.apiRequestFlow
import co.lorralor.pointsavatar.root.model.NickAvailabilityStatus
import co.lorralor.pointsavatar.service.authentication.AuthenticationApiService
import co.lorralor.pointsavatar.service.authentication.model.AuthenticationBody
import co.lorralor.pointsavatar.service.authentication.model.NickAvailabilityParams
import co.lorralor.pointsavatar.service.authentication.model.RegistrationBody
import co.lorralor.pointsavatar.service.authentication.model.ResetPasswordBody
import co.lorralor.pointsavatar.service.authentication.model.TokenRefreshResponse
import co.lorralor.pointsavatar.service.token.TokenApiService
import co.lorralor.pointsavatar.service.token.TokenRefreshBody
import javax.inject.Inject
import kotlinx.coroutines.flow.Flow
import retrofit2.Retrofit

class AuthenticationDataProviderImpl @Inject constructor(
    private val retrofitBuilderOkHttpLogger: Retrofit.Builder
) : AuthenticationDataProvider {

    override fun login(authenticationBody: AuthenticationBody) = apiRequestFlow {
        val service = retrofitBuilderOkHttpLogger
            .baseUrl(
                getMainAuthInternalUrlPartWithVersioning(
                        EnvironmentData.environmentChosenInApp.environmentTypeModel.model
                )
            )
            .build()
            .create(AuthenticationApiService::class.java)
        service.login(authenticationBody)
    }

    override fun register(authenticationBody: RegistrationBody) = apiRequestFlow {
        val service = retrofitBuilderOkHttpLogger
            .baseUrl(
                getMainAuthInternalUrlPartWithVersioning(
                    EnvironmentData.environmentChosenInApp.environmentTypeModel.model
                )
            )
            .build()
            .create(AuthenticationApiService::class.java)
        service.register(authenticationBody)
    }

    override fun tokenRefresh(jwtToken: String, refreshToken: String) = apiRequestFlow {
        // Token refresh creates TokenApiService rather than AuthenticationApiService, still on the
        // auth base URL.
        val service = retrofitBuilderOkHttpLogger
            .baseUrl(
                getMainAuthInternalUrlPartWithVersioning(
                    EnvironmentData.environmentChosenInApp.environmentTypeModel.model
                )
            )
            .build()
            .create(TokenApiService::class.java)
        // Both tokens go into TokenRefreshBody in constructor order, JWT first and refresh token
        // second; swapping the arguments would send each token in the other's field.
        val body = TokenRefreshBody(
            jwtToken,
            refreshToken
        )
        // The literal "application/json" is passed as the second argument of
        // TokenApiService.refreshToken, alongside the body.
        service.refreshToken(body, "application/json")
    }

    override fun forgotPassword(email: String) = apiRequestFlow {
        val service = retrofitBuilderOkHttpLogger
            .baseUrl(
                getMainAuthInternalUrlPartWithVersioning(
                    EnvironmentData.environmentChosenInApp.environmentTypeModel.model
                )
            )
            .build()
            .create(AuthenticationApiService::class.java)
        // Only the email is sent, wrapped in a ResetPasswordBody; the declared result is Unit, so
        // no response data reaches callers.
        val body = ResetPasswordBody(email)
        service.resetPassword(body)
    }

    override fun nickAvailabilityStatus(params: NickAvailabilityParams) = apiRequestFlow {
        // Unlike the other four methods, this one builds against the game URL part rather than the
        // auth one, though it still creates AuthenticationApiService.
        val service = retrofitBuilderOkHttpLogger
            .baseUrl(
                getMainGameInternalUrlPartWithVersioning(
                    EnvironmentData.environmentChosenInApp.environmentTypeModel.model
                )
            )
            .build()
            .create(AuthenticationApiService::class.java)
        service.nickAvailabilityStatus(
            params
        )
    }
}
