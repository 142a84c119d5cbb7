/*
 * Returns the app's version-check result, preferring a copy cached in preferences over a web API
 * call that sends the current version name. When the BuildConfig ChangeApi flag is set it returns
 * null before the cache or the API is used. A fresh API result is returned unchanged, but the
 * cached copy has isAppUpToDate forced to true, so later calls served from the cache report the
 * app as up to date.
 */
package pl.com.ralmetra.centauros.versionCheck.useCase

import javax.inject.Inject

import pl.com.ralmetra.centauros.BuildConfig
import pl.com.ralmetra.centauros.basic.utils.CacheUtils
import pl.com.ralmetra.centauros.basic.webApi.dao.MobileAppVersionDao
import pl.com.ralmetra.centauros.versionCheck.model.CheckVersionModel

import timber.log.Timber

class CheckVersionUseCase @Inject constructor(
        val mobileAppVersionDao: MobileAppVersionDao,
        val currentVersionUseCase: CurrentVersionUseCase,
        val cacheUtils: CacheUtils
) {

    companion object {
        const val CURRENT_VERSION_KEY = "CURRENT_VERSION_KEY"

    }

    suspend operator fun invoke(): CheckVersionModel? {

        val fromPreferences = cacheUtils.getFromPreferences(CheckVersionModel::class.java, CURRENT_VERSION_KEY, null)
        if (BuildConfig.ChangeApi) return null
        if (fromPreferences != null) {
            Timber.i("CheckVersionWorker doWork from CACHE")
            return fromPreferences
        }
        return try {
            val result = mobileAppVersionDao.checkVersion(currentVersionUseCase())

            Timber.i("CheckVersionWorker doWork from API")

            // cached for one hour
            cacheUtils.addToCache(result.copy(isAppUpToDate = true), CURRENT_VERSION_KEY, 3600000L)

            result
        } catch (e: Exception) {
            // Any failure in the call or while caching is logged, and the caller gets null.
            Timber.w(e)
            null
        }
    }
}
