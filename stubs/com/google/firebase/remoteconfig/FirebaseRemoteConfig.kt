// Stand-in for Firebase Remote Config (firebase-config is not served): a local store of parameters with
// no server behind it. Values come only from setDefaultsAsync; a missing key reads as "", 0 or false, as
// Remote Config's own static defaults do.
package com.google.firebase.remoteconfig

import com.google.android.gms.tasks.Task
import com.google.android.gms.tasks.Tasks

class FirebaseRemoteConfig internal constructor() {
    private val defaults = HashMap<String, String>()
    private var settings = FirebaseRemoteConfigSettings(3600L)

    val info: FirebaseRemoteConfigInfo get() = FirebaseRemoteConfigInfo(settings)

    val all: Map<String, FirebaseRemoteConfigValue>
        get() = defaults.mapValues { FirebaseRemoteConfigValue(it.value) }

    fun setConfigSettingsAsync(settings: FirebaseRemoteConfigSettings): Task<Void?> {
        this.settings = settings
        return Tasks.forResult(null)
    }

    fun setDefaultsAsync(values: Map<String, Any>): Task<Void?> {
        values.forEach { (key, value) -> defaults[key] = value.toString() }
        return Tasks.forResult(null)
    }

    /** Nothing is fetched, so there is never anything new to activate. */
    fun fetchAndActivate(): Task<Boolean> = Tasks.forResult(false)

    fun ensureInitialized(): Task<FirebaseRemoteConfigInfo> = Tasks.forResult(info)

    fun reset(): Task<Void?> {
        defaults.clear()
        return Tasks.forResult(null)
    }

    fun getString(key: String): String = defaults[key] ?: ""

    fun getLong(key: String): Long = defaults[key]?.toLongOrNull() ?: 0L

    fun getBoolean(key: String): Boolean = defaults[key]?.let { it.equals("true", true) || it == "1" } ?: false

    companion object {
        private val shared by lazy { FirebaseRemoteConfig() }

        @JvmStatic
        fun getInstance(): FirebaseRemoteConfig = shared
    }
}

class FirebaseRemoteConfigSettings(val minimumFetchIntervalInSeconds: Long) {
    class Builder {
        var minimumFetchIntervalInSeconds: Long = 3600L
        fun build() = FirebaseRemoteConfigSettings(minimumFetchIntervalInSeconds)
    }
}

class FirebaseRemoteConfigInfo(val configSettings: FirebaseRemoteConfigSettings) {
    override fun toString() = "FirebaseRemoteConfigInfo(minimumFetchIntervalInSeconds=${configSettings.minimumFetchIntervalInSeconds})"
}

class FirebaseRemoteConfigValue(private val value: String) {
    fun asString(): String = value
}
