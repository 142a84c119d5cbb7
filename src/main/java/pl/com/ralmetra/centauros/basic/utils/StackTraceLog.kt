/*
 * Logs each current stack frame whose class name contains "centauros", except StackTraceLog's own
 * frames, at info level with the tag in front.
 */
package pl.com.ralmetra.centauros.basic.utils

import timber.log.Timber

object StackTraceLog {
    fun logStacktrace(tag: String = "") {
        Thread.currentThread().stackTrace.forEach {
            if (it.className.contains("centauros") && !it.className.contains("StackTraceLog"))
            Timber.i("$tag ${it.className} ${it.methodName}: ${it.lineNumber}")
        }
    }
}
