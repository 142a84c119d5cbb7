/*
 * Fetches the lorralor external token for a logged-in user and retries when the call throws.
 */
package pl.com.ralmetra.centauros.lorralor

import javax.inject.Inject

import kotlinx.coroutines.delay

import pl.com.ralmetra.centauros.basic.helpers.LoginHelper
import pl.com.ralmetra.centauros.basic.model.JwtToken
import pl.com.ralmetra.centauros.basic.webApi.dao.AuthDaoV5

import timber.log.Timber

class LoadLorraLorAuthTokenUseCase @Inject constructor(
        private val authDaoV5: AuthDaoV5,
        private val loginHelper: LoginHelper
) {

    suspend fun loadAuthToken(): String? {
        if (!loginHelper.isLoged) return null
        // Up to three attempts. Only a thrown exception retries, so a response without a token
        // returns null at once. Each failure waits 500 ms, the last one included.
        repeat(3) {
            try {
                val serverResponse = authDaoV5.externalToken("lorralor")
                val token = serverResponse.body()?.data?.token
                Timber.d("LoadLorraLorAuthTokenUseCase Token received: ${token != null}")
                return token
            } catch (e: Exception) {
                Timber.w(e)
            }
            delay(500)
        }
        return null
    }
}
