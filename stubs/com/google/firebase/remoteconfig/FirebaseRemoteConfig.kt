// Stand-in for Firebase Remote Config (firebase-config is not served), which plays its server's part too: a fetch
// reads this build's parameters from remote-config.json beside it and activates them; the getters read the
// activated values, and a key not activated reads as "", 0 or false, as Remote Config's own static defaults do.
package com.google.firebase.remoteconfig

import com.google.android.gms.tasks.Task
import com.google.android.gms.tasks.Tasks
import org.json.JSONObject

class FirebaseRemoteConfig internal constructor() {
    @Volatile private var activated: Map<String, String> = emptyMap()
    private var settings = FirebaseRemoteConfigSettings(3600L)

    val info: FirebaseRemoteConfigInfo get() = FirebaseRemoteConfigInfo(settings)

    val all: Map<String, FirebaseRemoteConfigValue>
        get() = activated.mapValues { FirebaseRemoteConfigValue(it.value) }

    fun setConfigSettingsAsync(settings: FirebaseRemoteConfigSettings): Task<Void?> {
        this.settings = settings
        return Tasks.forResult(null)
    }

    /** The server's parameters activated: true when they differ from the active ones (the first fetch), as Firebase's task answers. */
    @Synchronized
    fun fetchAndActivate(): Task<Boolean> {
        val server = JSONObject(javaClass.getResource("remote-config.json")!!.readText())
        val fetched = server.keys().asSequence().associateWith { server.get(it).toString() }
        if (fetched == activated) return Tasks.forResult(false)
        activated = fetched
        return Tasks.forResult(true)
    }

    fun ensureInitialized(): Task<FirebaseRemoteConfigInfo> = Tasks.forResult(info)

    fun reset(): Task<Void?> {
        activated = emptyMap()
        return Tasks.forResult(null)
    }

    fun getString(key: String): String = activated[key] ?: ""

    fun getLong(key: String): Long = activated[key]?.toLongOrNull() ?: 0L

    fun getBoolean(key: String): Boolean = activated[key]?.let { it.equals("true", true) || it == "1" } ?: false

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
