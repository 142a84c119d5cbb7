/*
 * Wraps Firebase Remote Config in a singleton that reads typed parameters either straight from the
 * active values or after a fresh fetch. Construction sets a 60-second minimum fetch interval and
 * starts a fetch-and-activate without waiting for it. The suspend methods turn each Task callback
 * into a coroutine resume: they fetch and activate, then return the stored value on success or the
 * caller's default on failure. The plain getters read whatever values are active at call time,
 * which may still be defaults before any fetch has completed.
 */
package pl.com.ralmetra.centauros.basic

import com.google.firebase.ktx.Firebase
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import com.google.firebase.remoteconfig.ktx.remoteConfig
import com.google.firebase.remoteconfig.ktx.remoteConfigSettings

import javax.inject.Inject
import javax.inject.Singleton

import kotlin.coroutines.resume
import kotlin.coroutines.suspendCoroutine

import timber.log.Timber

@Singleton
class RemoteConfigParametersUseCase @Inject constructor() {
    private val remoteConfig: FirebaseRemoteConfig = Firebase.remoteConfig

    init {
        remoteConfig.setConfigSettingsAsync(remoteConfigSettings {
            // Fetches within 60 seconds of the last one are served from the cache instead of the
            // network, so repeated suspend calls stay cheap.
            minimumFetchIntervalInSeconds = 60
        })
        remoteConfig.fetchAndActivate()
    }

    suspend fun ensureIsFirebaseInitialized(): Boolean = suspendCoroutine { continuation ->
        Timber.i("ensureIsFirebaseInitialized ${remoteConfig.info}")
        remoteConfig.ensureInitialized()
                .addOnCompleteListener {
                    Timber.e("ensureIsFirebaseInitialized ${it.isSuccessful}")
                    // Resumes with true whether or not the task succeeded, so callers learn only
                    // that initialization finished, not that it worked.
                    continuation.resume(true)
                }.addOnCanceledListener {
                    // The complete listener runs first and has already resumed the continuation.
                    Timber.e("ensureIsFirebaseInitialized canceled")
                }.addOnFailureListener {
                    // The complete listener runs first and has already resumed the continuation.
                    Timber.e("ensureIsFirebaseInitialized ${it.message}")
                }
    }

    suspend fun getBooleanSuspend(key: String, defaultValue: Boolean = false): Boolean = suspendCoroutine { continuation ->
        remoteConfig.fetchAndActivate().addOnCompleteListener {
            if (it.isSuccessful) {
                continuation.resume(remoteConfig.getBoolean(key))
            } else {
                continuation.resume(defaultValue)
            }
        }
    }

    fun getBoolean(key: String) = remoteConfig.getBoolean(key)

    suspend fun getIntSuspend(key: String, defaultValue: Int = -1): Int = suspendCoroutine { continuation ->
        remoteConfig.fetchAndActivate().addOnCompleteListener {
            if (it.isSuccessful) {
                // Remote Config stores numbers as long; toInt keeps the low 32 bits, so values
                // outside the Int range wrap around.
                continuation.resume(remoteConfig.getLong(key).toInt())
            } else {
                continuation.resume(defaultValue)
            }
        }
    }

    fun getInt(key: String) = remoteConfig.getLong(key).toInt()

    suspend fun getString(key: String, defaultValue: String = ""): String = suspendCoroutine { continuation ->
        remoteConfig.fetchAndActivate().addOnCompleteListener {
            Timber.e("getUrlV5 ${it.isSuccessful} ${remoteConfig.getString(key)}")
            if (it.isSuccessful) {
                continuation.resume(remoteConfig.getString(key))
            } else {
                continuation.resume(defaultValue)
            }
        }.addOnFailureListener {
            // The complete listener runs first and has already resumed with the default value.
            Timber.e("getUrlV5 ${it.message}")
        }.addOnCanceledListener {
            // The complete listener runs first and has already resumed with the default value.
            Timber.e("getUrlV5 canceled")
        }
    }

    fun getIString(key: String): String {
        return remoteConfig.getString(key)
    }
}
