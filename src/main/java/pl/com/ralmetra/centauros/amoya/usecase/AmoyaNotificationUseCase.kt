/*
 * Fetches a remote content document through the content SDK and turns it into AmoyaPushSettings,
 * turning the SDK's success and error callbacks into one suspending call. Each callback resumes
 * the coroutine once, with the settings or with null.
 */
package pl.com.ralmetra.centauros.amoya.usecase

import android.content.Context

import com.google.gson.Gson
import com.google.gson.internal.LinkedTreeMap
import com.ixlera.sdk.content.Content
import com.ixlera.sdk.core.listeners.DataActionListener

import javax.inject.Inject
import javax.inject.Singleton

import kotlinx.coroutines.suspendCancellableCoroutine

import kotlin.coroutines.resume

import timber.log.Timber

@Singleton
class AmoyaNotificationUseCase @Inject constructor(
    private val context: Context
) {

    /** Loads the push settings document; resumes with null when it cannot be fetched or parsed. */
    suspend operator fun invoke(): AmoyaPushSettings? = suspendCancellableCoroutine { continuation ->
        Content.generateDocument("app-amoya-godzinypushy")
            .execute(
                { result ->
                    try {
                        // The payload arrives as a Gson LinkedTreeMap; serialising it back to JSON
                        // and parsing it again maps its keys onto the AmoyaPushSettings
                        // properties.
                        val data = result.content as LinkedTreeMap<*, *>
                        val json = Gson().toJson(data)
                        val settings = Gson().fromJson(json, AmoyaPushSettings::class.java)
                        continuation.resume(settings)
                    } catch (e: Exception) {
                        // Any failure here, including a payload that is not a map, gives null
                        // instead of an exception.
                        continuation.resume(null)
                    }
                },
                { e ->
                    Timber.e(e.throwable)
                    continuation.resume(null)
                }
            )

    }
}
