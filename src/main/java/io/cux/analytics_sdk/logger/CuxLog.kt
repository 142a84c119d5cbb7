/*
 * Logging contract with an on/off switch, a verbosity level, and one method per Android log
 * priority.
 */
package io.cux.analytics_sdk.logger

interface CuxLog {
    fun setEnable(enable: Boolean)
    fun setLevel(level: CuxLogLevel)
    fun logI(msg: String)
    fun logV(msg: String)
    fun logW(msg: String)
    fun logD(msg: String)
    fun logE(msg: String, t: Throwable)
    fun logE(msg: String)
}
