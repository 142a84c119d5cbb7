/*
 * Supplies the dashboard welcome message, preferring a fresh copy from the network and falling
 * back to the SharedPreferences cache. A successful fetch overwrites the cache before it is
 * returned, so later getCachedMessage calls see it.
 */
package pl.com.ralmetra.centauros.dashboard.infrastructure.home

import javax.inject.Inject
import javax.inject.Singleton

import pl.com.ralmetra.centauros.dashboard.network.DashboardApi

import timber.log.Timber

@Singleton
class WelcomeMessageManager @Inject constructor(
        private val sharedPrefsWelcomeMessageStore: SharedPrefsWelcomeMessageStore,
        private val dashboardApi: DashboardApi
) {

    suspend fun getWelcomeMessage(): WelcomeMessage? {
        // Exceptions from the fetch are logged as warnings and yield null, which selects the
        // cached fallback below.
        val welcomeMessageApi = try {
            val welcomeMessageFromApi = dashboardApi.getWelcomeMessageAsync()
            WelcomeMessage(welcomeMessageFromApi.message, welcomeMessageFromApi.descriptionHtml,
                    welcomeMessageFromApi.backgroundColor1, welcomeMessageFromApi.backgroundColor2)
        } catch (e: Exception) {
            Timber.w(e)
            null
        }

        // The cache is read even when the fetch succeeded and its result is about to replace it.
        val welcomeMessageCached = sharedPrefsWelcomeMessageStore.getCachedMessage()

        return if (welcomeMessageApi != null) {
            sharedPrefsWelcomeMessageStore.saveMessage(welcomeMessageApi)
            welcomeMessageApi
        } else {
            welcomeMessageCached
        }
    }

    fun refreshWelcomeMessage() {
    }

    fun getCachedMessage(): WelcomeMessage? = sharedPrefsWelcomeMessageStore.getCachedMessage()
}
