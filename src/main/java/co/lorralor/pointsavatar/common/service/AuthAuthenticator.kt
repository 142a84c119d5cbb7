/*
 * Recovers from authentication challenges on an OkHttp client. It reads the stored token pair and
 * retries with the stored JWT if that token is still valid and is not the one just rejected.
 * Otherwise it calls the refresh endpoint, saves the new pair and retries with the new JWT.
 * Missing tokens or a failed refresh log the user out through the avatar activity and return null,
 * which tells OkHttp to give up. A coroutine mutex runs these steps for one caller at a time.
 */
package co.lorralor.pointsavatar.common.service

import android.content.Context
import co.lorralor.pointsavatar.common.model.EnvironmentData
import co.lorralor.pointsavatar.common.model.getMainAuthInternalUrlPartWithVersioning
import co.lorralor.pointsavatar.common.unity.UnitySharedHelpersClass
import co.lorralor.pointsavatar.dataProvider.BaseAuthenticationAndTokenDataProvider
import co.lorralor.pointsavatar.service.authentication.model.TokenModel
import co.lorralor.pointsavatar.service.authentication.model.TokenRefreshResponse
import co.lorralor.pointsavatar.service.token.TokenApiService
import co.lorralor.pointsavatar.service.token.TokenRefreshBody
import java.util.concurrent.TimeUnit
import javax.inject.Inject
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock
import okhttp3.Authenticator
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.Response
import okhttp3.Route
import okhttp3.logging.HttpLoggingInterceptor
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory
import retrofit2.converter.scalars.ScalarsConverterFactory
import timber.log.Timber

class AuthAuthenticator @Inject constructor(
    private val baseAuthenticationAndTokenDataProvider: BaseAuthenticationAndTokenDataProvider,
    private val context: Context
) : Authenticator {
    /**
     * Serialises refreshes: a second caller waiting here finds the token the first one saved, so
     * it takes the reuse branch instead of refreshing again.
     */
    private val mutex = Mutex()

    /**
     * runBlocking parks the OkHttp worker thread until the token read and any refresh finish,
     * because an Authenticator must return its retry request synchronously.
     */
    override fun authenticate(route: Route?, response: Response): Request? = runBlocking {
        mutex.withLock {
            authenticateLocked(response)
        }
    }

    /**
     * Order matters: a still-valid stored token not already rejected is reused first, then missing tokens or a failed
     * refresh call end the session, and only then is a refresh attempted.
     */
    private suspend fun authenticateLocked(response: Response): Request? {
        var newRequest: Request? = null
        val request = response.request
        val requestUrl: String = request.url.toString()
        Timber.d("requestUrl in authenticate section: $requestUrl")
        val tokensInfo = baseAuthenticationAndTokenDataProvider.getToken().first()
        val jwtToken = tokensInfo?.jwtTokenModel
        val refreshToken = tokensInfo?.refreshTokenModel
        // The stored JWT is reused only when it differs from the token that was sent. If the
        // server rejected that exact token, retrying with it would loop, so control moves on to
        // refreshing.
        if (jwtToken != null && isTokenValid(jwtToken) && request.header("Authorization") != "Bearer ${jwtToken.token}") {
            newRequest = request.newBuilder()
                .header(
                    name = "Authorization",
                    value = "Bearer ${jwtToken.token}"
                )
                .build()
            return newRequest
        } else if (requestUrl.contains(ServiceConstants.SubUrl.TOKEN_REFRESH) || jwtToken == null || refreshToken == null) {
            // A rejected request to the refresh path itself, or a missing token pair, cannot be
            // fixed by refreshing, so the session ends and null stops the retry.
            UnitySharedHelpersClass.getAvatarActivity()?.logOut("authenticate2")
            return newRequest
        } else {
            val refreshTokenResponse =
                getNewToken(jwtToken = jwtToken.token, refreshToken = refreshToken.token)
            // Retrofit leaves body() null for non-2xx responses, so a failed refresh logs out here
            // and then falls through to return null.
            if (!refreshTokenResponse.isSuccessful || refreshTokenResponse.body() == null) {
                UnitySharedHelpersClass.getAvatarActivity()?.logOut("authenticate1")
            }
            val newAuthTokens = refreshTokenResponse.body()
            if (newAuthTokens != null) {
                baseAuthenticationAndTokenDataProvider.save(
                    jwtTokenModel = newAuthTokens.jwtTokenModel,
                    refreshTokenModel = newAuthTokens.refreshTokenModel
                )
                // This holds the current time in epoch seconds, and expiry is compared on the same
                // scale. The remaining lifetime is only logged.
                val secondsDifference = TimeUnit.MILLISECONDS.toSeconds(System.currentTimeMillis())
                val validitySeconds = newAuthTokens.jwtTokenModel.expiry - secondsDifference
                val validityMinutes = TimeUnit.SECONDS.toMinutes(validitySeconds)
                Timber.d("after refresh token valid for: ${validityMinutes} minutes")
                newRequest = request.newBuilder()
                    .header(
                        name = "Authorization",
                        value = "Bearer ${newAuthTokens.jwtTokenModel.token}"
                    )
                    .build()
            }
        }

        return newRequest
    }

    /**
     * Builds a new client for each call. That client has no authenticator, so a 401 from the
     * refresh endpoint returns to the caller instead of trying to take the mutex it already holds.
     */
    private suspend fun getNewToken(
        jwtToken: String?,
        refreshToken: String?
    ): retrofit2.Response<TokenRefreshResponse> {
        val logging = HttpLoggingInterceptor()
        // BASIC keeps the token request and response bodies out of the log
        logging.level = HttpLoggingInterceptor.Level.BASIC
        val okHttpClient = OkHttpClient.Builder()
            .connectTimeout(ServiceConstants.API_REQUEST_TIMEOUT_IN_SECONDS, TimeUnit.SECONDS)
            .readTimeout(ServiceConstants.API_REQUEST_TIMEOUT_IN_SECONDS, TimeUnit.SECONDS)
            .writeTimeout(ServiceConstants.API_REQUEST_TIMEOUT_IN_SECONDS, TimeUnit.SECONDS)
            .addInterceptor(logging)
            .build()

        // The base URL is read from the environment selected in the app at the moment of each
        // refresh. Retrofit tries the scalars converter first, and Gson handles the token response
        // body.
        val retrofitClient = Retrofit.Builder()
            .baseUrl(getMainAuthInternalUrlPartWithVersioning(EnvironmentData.environmentChosenInApp.environmentTypeModel.model))
            .client(okHttpClient)
            .addConverterFactory(ScalarsConverterFactory.create())
            .addConverterFactory(GsonConverterFactory.create())
            .build()
            .create(TokenApiService::class.java)
        return retrofitClient.refreshToken(
            TokenRefreshBody(
                token = jwtToken,
                refreshToken = refreshToken
            ), ServiceConstants.CONTENT_TYPE_VALUE
        )
    }

    private fun isTokenValid(jwtTokenModel: TokenModel): Boolean {
        val secondsDifference = TimeUnit.MILLISECONDS.toSeconds(System.currentTimeMillis())
        val validitySeconds = jwtTokenModel.expiry - secondsDifference
        val validityMinutes = TimeUnit.SECONDS.toMinutes(validitySeconds)
        Timber.d("token valid for: ${validityMinutes} minutes")
        // toMinutes truncates, so at least a full minute must remain. With 90 seconds left it
        // gives 1 and passes, with 59 it gives 0 and fails, and any expired token also fails.
        return if (validityMinutes > 0L) {
            true
        } else {
            false
        }
    }
}
