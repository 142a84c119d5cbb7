/*
 * Sends exceptions and breadcrumb messages to Firebase Crashlytics; recordException also writes
 * the exception to Timber at warning level, once as text and once with its stack trace.
 */
package pl.com.ralmetra.centauros.basic.modules.client

import com.google.firebase.crashlytics.FirebaseCrashlytics
import javax.inject.Inject
import timber.log.Timber

class CrashliticsLogCrashUseCase @Inject constructor() {

    fun recordException(exception: Exception) {
        FirebaseCrashlytics.getInstance().recordException(exception)
        Timber.w("CrashliticsLogCrashUseCase $exception")
        Timber.w(exception)
    }

    fun log(message: String) {
        FirebaseCrashlytics.getInstance().log(message)
    }

}
