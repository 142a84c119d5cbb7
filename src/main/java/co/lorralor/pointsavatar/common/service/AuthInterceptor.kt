/*
 * Adds an Authorization header to each request carrying the stored JWT, in the same "Bearer
 * <token>" form that the authenticator compares against.
 */
package co.lorralor.pointsavatar.common.service

import co.lorralor.pointsavatar.dataProvider.BaseAuthenticationAndTokenDataProvider
import javax.inject.Inject
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.flow.first
import okhttp3.Interceptor
import okhttp3.Response

class AuthInterceptor @Inject constructor(
    private val baseAuthenticationAndTokenDataProvider: BaseAuthenticationAndTokenDataProvider
) : Interceptor {
    override fun intercept(chain: Interceptor.Chain): Response {
        // Blocks the calling OkHttp thread until the token flow's first value arrives.
        val authenticationInfo = runBlocking {
            baseAuthenticationAndTokenDataProvider.getToken().first()
        }
        val request = chain.request().newBuilder()
            .addHeader(
                name = "Authorization",
                value = "Bearer ${authenticationInfo?.jwtTokenModel?.token}"
            ).build()
        return chain.proceed(request)
    }
}
