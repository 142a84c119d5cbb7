/*
 * Keeps a count of sessions that passed the permissions check, stored as JSON-encoded SessionInfo
 * under one shared-preferences key. Each store call first reads the current record and then writes
 * the count plus one, so reads and writes share that key and adapter.
 */
package co.lorralor.pointsavatar.dataProvider

import android.content.SharedPreferences

import co.lorralor.pointsavatar.root.model.SessionInfo

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.Moshi

/**
 * Keeps the session counter recorded after the permissions check, stored as JSON in shared preferences.
 **/
class PermissionsDataProviderImpl(
    private val sharedPreferences: SharedPreferences,
    moshi: Moshi,
) : PermissionsDataProvider {

    private val adapter: JsonAdapter<SessionInfo> = moshi.adapter(SessionInfo::class.java)

    override fun getSessionCounterAfterPermissionsCheck(): SessionInfo? =
        sharedPreferences.getString(sessionInfoKey, null)?.let { json ->
            adapter.fromJson(json)
        }

    override fun storeSessionCounterAfterPermissionsCheck() {
        // If nothing is stored or the stored JSON parses to null, counting starts from 0, so the
        // first call stores sessionNumber 1.
        val storedSessionCounter = getSessionCounterAfterPermissionsCheck()?.sessionNumber ?: 0
        val sessionInfo = SessionInfo(sessionNumber = storedSessionCounter.inc())
        sharedPreferences
            .edit()
            .putString(sessionInfoKey, adapter.toJson(sessionInfo))
            .apply()
    }

    private val sessionInfoKey = "sessionInfo"
}
