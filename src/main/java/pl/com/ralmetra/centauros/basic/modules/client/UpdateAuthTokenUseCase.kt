/*
 * Supplies the current V5 auth token, refreshing it first when it expires within 30 seconds. One
 * Mutex serializes getToken, so concurrent callers never send parallel refreshes; later callers
 * wait and then read the token the first one stored. A 400 from the refresh endpoint raises
 * LogoutRequiredException. Other status codes and an UnknownHostException keep the stored token,
 * and other exceptions propagate.
 */
package pl.com.ralmetra.centauros.basic.modules.client

import java.net.UnknownHostException

import javax.inject.Inject
import javax.inject.Named
import javax.inject.Singleton

import kotlinx.coroutines.sync.Mutex

import org.jsoup.internal.StringUtil

import pl.com.ralmetra.centauros.basic.exceptions.TokenRefreshemnException
import pl.com.ralmetra.centauros.basic.helpers.LoginHelper
import pl.com.ralmetra.centauros.basic.model.LegacyToken
import pl.com.ralmetra.centauros.basic.webApi.dao.AuthDaoV5

import timber.log.Timber

@Singleton
class UpdateAuthTokenUseCase @Inject constructor(
        val loginHelper: LoginHelper,
        @Named("tokenRefreshment") val authDaoV5: AuthDaoV5,
        val crashUseCase: CrashliticsLogCrashUseCase) {
    private val mutex: Mutex = Mutex()

    @Throws(LogoutRequiredException::class)
    suspend fun getToken(): String? {
        // The lock is taken before the try, so the finally only unlocks a mutex this call holds.
        // Kotlin's Mutex is not reentrant, so a nested getToken from inside this block would
        // suspend forever.
        mutex.lock()
        try {
            if (!loginHelper.isLoged)
                return null
            if (needTokenRefresh()) {
                try {
                    val response = authDaoV5.refreshTokenAsync(LegacyToken(loginHelper.authTokenV5))
                    if(response.code()==400) {
                        crashUseCase.recordException(TokenRefreshemnException("response Code 400 ${response.message()}"))
                        throw LogoutRequiredException()
                    }
                    // A 200 with a blank token is only recorded; the old token is still returned
                    // below.
                    if (response.code() == 200 && response.body() != null) {
                        if (!StringUtil.isBlank(response.body()!!.data?.token ?: ""))
                            loginHelper.setTokenV5(response.body()!!.data!!)
                        else {
                            crashUseCase.recordException(TokenRefreshemnException("result token null"))
                        }
                    }
                } catch (ex: UnknownHostException) {
                    // Offline: fall back to the current token
                }
            }
            return loginHelper.authTokenV5
        } finally {
            mutex.unlock()
        }
    }

    private fun needTokenRefresh(): Boolean {
        // Expiry is in seconds and is scaled to milliseconds. For example, expiry 1_000_100 and
        // now 1_000_080_000 ms give 20_000, which is under 30000, so a refresh is made.
        val expirationTime = loginHelper.expiry * 1000L - System.currentTimeMillis()
        Timber.i("expirationTime $expirationTime ${loginHelper.isLoged}")
        Timber.i("${!StringUtil.isBlank(loginHelper.authTokenV5)} && ${loginHelper.isLoged} && ${expirationTime < 30000}")
        return !StringUtil.isBlank(loginHelper.authTokenV5) && loginHelper.isLoged && expirationTime < 30000
    }

    /**
     * Thrown only for a 400 refresh response; the stored token is not cleared here.
     */
    class LogoutRequiredException : Exception()
}
