/*
 * Returns a per-install device id, trying sources in order: the app-wide preferences file, then
 * this activity's own preferences, then the platform advertising id, then a generated UUID.
 * Whatever the first miss resolves to is written back to the app-wide file, so later calls return
 * at once.
 */
package io.cux.analytics_sdk.sender

import android.app.Activity
import android.content.Context
import com.google.android.gms.ads.identifier.AdvertisingIdClient
import io.cux.analytics_sdk.logger.CuxLog

private const val AD_ID_KEY = "advertisement_id"
private const val AD_ID_PREFS_NAME = "io.cux.analytics_sdk.advertisement"

fun getAdvertisementId(activity: Activity, logger: CuxLog): String? {
    // One preferences file for the whole app, so every activity shares the same stored id.
    val preferences = activity.getSharedPreferences(AD_ID_PREFS_NAME, Context.MODE_PRIVATE)
    var currentValue = preferences.getString(AD_ID_KEY, null)
    if (currentValue == null) {
        // An id found only in activity-scoped preferences is copied into the shared file below.
        // Any advertising client failure is logged and falls through to a UUID.
        currentValue = activity.getPreferences(Context.MODE_PRIVATE).getString(AD_ID_KEY, null) ?: try {
            AdvertisingIdClient.getAdvertisingIdInfo(activity).id
        } catch (e: Exception) {
            logger.logE("Error of getting AdvertisementId from AdvertisingIdClient: ${e.message}", e)
            null
        }
        if (currentValue == null) {
            currentValue = generateUuid()
        }
        // apply() writes asynchronously, but the in-memory preferences already hold the new value.
        val editor = preferences.edit()
        editor.putString(AD_ID_KEY, currentValue)
        editor.apply()
    }
    return currentValue
}
