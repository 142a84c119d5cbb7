/*
 * Provides one shared coroutine exception handler. It logs an uncaught exception's message as an
 * error and the throwable as a warning, then rethrows it.
 */
package pl.com.ralmetra.centauros.basic.utils

import kotlin.coroutines.AbstractCoroutineContextElement
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineExceptionHandler
import timber.log.Timber

val baseExceptionHandler: CoroutineExceptionHandler = object : AbstractCoroutineContextElement(CoroutineExceptionHandler),
    CoroutineExceptionHandler {
    override fun handleException(context: CoroutineContext, exception: Throwable) {
        Timber.e("baseExceptionHandler ${exception.message}")
        Timber.w(exception)
        // Rethrowing means the failure is logged but not swallowed.
        throw exception
    }
}
