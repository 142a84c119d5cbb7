/*
 * Fetches an external token for the bubble lottery, or returns null when the user is not logged
 * in, when the response has no token, or when the call throws.
 */
package pl.com.ralmetra.centauros.bubbleLottery.utils

import javax.inject.Inject

import pl.com.ralmetra.centauros.basic.helpers.LoginHelper
import pl.com.ralmetra.centauros.basic.webApi.dao.AuthDaoV5

import timber.log.Timber

class BubbleLotteryAuthTokenUseCase @Inject constructor(
    private val authDaoV5: AuthDaoV5,
    private val loginHelper: LoginHelper,
) {
    suspend fun loadAuthToken(): String? {
        if (!loginHelper.isLoged) return null
        return try {
            val token = authDaoV5.externalToken("UniqueOne").body()?.data?.token
            Timber.d("Bubble lottery Token received: ${token != null}")
            token
        } catch (e: Exception) {
            // Failures are logged and swallowed, so callers only ever see null.
            Timber.w(e)
            null
        }
    }
}
