/*
 * Chooses base URLs for the V4 and V5 APIs from the lists AvailableUralsUseCase provides and
 * caches each choice in memory. Non-developer builds take the first entry. Developer builds take
 * the entry at the index saved in SharedPreferences, or the first entry when that index is past
 * the end. The "remote STG" entry is replaced with the staging address from
 * RemoteConfigUrlUseCase. changeUrl clears both caches and the index, so the next read recomputes
 * from the newly saved index.
 */
package pl.com.ralmetra.centauros.basic.modules.client

import android.content.SharedPreferences

import javax.inject.Inject
import javax.inject.Singleton

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

import timber.log.Timber

private const val URL_INDEX = "URL_INDEX"

@Singleton
class UrlManager @Inject constructor(
        private val availableUralsUseCase: AvailableUralsUseCase,
        private val isDeveloperUseCase: IsDeveloperUseCase,
        private val sharedPreferences: SharedPreferences,
        val remoteConfigUrlUseCase: RemoteConfigUrlUseCase,
) {

    /**
     * A value of -1 means the index has not yet been read from preferences; currentIndex loads it
     * lazily.
     */
    private var urlIndex = -1
    private var normalUrl: String? = null
    private var normalUrlV5: String? = null


    val url: String
        get() {
            if (normalUrl != null)
                return normalUrl!!
            val urls = availableUralsUseCase.getUrls()
            return if (!isDeveloperUseCase.isDeveloper()){
                normalUrl = urls.first()
                normalUrl!!

            } else if (urls.size <= currentIndex) {
                normalUrl = urls.first()
                normalUrl!!
            } else {
                normalUrl = urls[currentIndex]
                if(normalUrl== "remote STG")
                    // V4 gets the derived v4Stg address, while the V5 branch below uses stgUrl
                    // unchanged.
                    normalUrl = remoteConfigUrlUseCase.v4Stg
                normalUrl!!
            }
        }
    val urlV5: String
        get() {
            if (normalUrlV5 != null)
                return normalUrlV5!!
            val urls = availableUralsUseCase.getUrlsV5()
            return if (!isDeveloperUseCase.isDeveloper()){
                normalUrlV5 = urls.first()
                normalUrlV5!!


            } else if (urls.size <= currentIndex) {
                normalUrlV5 = urls.first()
                normalUrlV5!!
            } else {
                normalUrlV5 = urls[currentIndex]
                if(normalUrlV5 == "remote STG")
                    normalUrlV5 = remoteConfigUrlUseCase.stgUrl
                Timber.d("getUrlV5 result $normalUrlV5")
                normalUrlV5!!
            }

        }

    fun changeUrl(url: String) {
        changeUrl(availableUralsUseCase.getUrls().indexOf(url))
    }

    fun changeUrl(urlIndex: Int) {
        // The staging fetch runs in the background only for an index above 0 and is not awaited.
        // For example, changeUrl(2) saves 2 and clears the caches at once, so a read right
        // afterwards may still pick up the previously stored or default staging URL.
        CoroutineScope(Dispatchers.IO).launch {
            if (urlIndex > 0) {
              remoteConfigUrlUseCase.setStgUrl()
            }
        }
        this.normalUrl = null
        this.normalUrlV5 = null
        // Resetting to -1 makes currentIndex read the preference again. SharedPreferences.apply
        // updates the in-memory value immediately, so that read sees the new index.
        this.urlIndex = -1
        sharedPreferences.edit().putInt(URL_INDEX, urlIndex).apply()
    }

    /**
     * Compares only the V4 URL with the first entry, and reading it fills the url cache as a side
     * effect.
     */
    val isUrlChanged: Boolean
        get() = url != availableUralsUseCase.getUrls().first()

    private val currentIndex: Int
        get() {
            if (urlIndex == -1) {
                urlIndex = sharedPreferences.getInt(URL_INDEX, 0)
            }
            return urlIndex
        }
}
