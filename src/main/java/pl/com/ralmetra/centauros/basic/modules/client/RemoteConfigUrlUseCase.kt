/*
 * Keeps the staging base URL from remote config in SharedPreferences under "stgBaseUrl" and
 * derives the V4 staging address from it. Until setStgUrl has stored a value, both getters fall
 * back to the default.
 */
package pl.com.ralmetra.centauros.basic.modules.client

import android.content.SharedPreferences

import javax.inject.Inject

import kotlinx.coroutines.delay

import pl.com.ralmetra.centauros.basic.RemoteConfigParametersUseCase

import timber.log.Timber

class RemoteConfigUrlUseCase @Inject constructor(
        private val remoteConfigParametersUseCase: RemoteConfigParametersUseCase,
        private val sharedPreferences: SharedPreferences,
) {

    val v4Stg: String
        get() = stgUrl.replace(".store.example", "api.store.example")


    val stgUrl: String
        get() {
            val url = sharedPreferences.getString("stgBaseUrl", "https://test.com") ?: "https://test.com"
            Timber.d("getUrlV5 getStgUrl $url")
            return url
        }



    // Polls remote config until a non-empty staging URL is available, then stores it
    suspend fun setStgUrl() {
        var stgUrl: String? = ""
        do {
            stgUrl = remoteConfigParametersUseCase.getString("stgBaseUrl", "")
            // The delay also runs after the successful read. Only coroutine cancellation ends a
            // loop that keeps getting empty values.
            delay(500)
        } while (stgUrl.isNullOrEmpty())
        Timber.i("getUrlV5 stgUrl $stgUrl")
        sharedPreferences.edit().putString("stgBaseUrl", stgUrl).apply()
    }
}
