// Plain stand-in for Datadog's Android SDK 1.x (dd-sdk-android 1.x is not served, and 3.x has another API; a
// monitoring service, not rebuilt here): it keeps what the app sets and sends nothing.
package com.datadog.android.rum

/** The app-wide RUM monitor and the attributes added to every RUM event. */
object GlobalRum {

    private var monitor: RumMonitor? = null
    private val attributes = mutableMapOf<String, Any?>()

    @JvmStatic
    fun registerIfAbsent(monitor: RumMonitor): Boolean {
        if (this.monitor != null) return false
        this.monitor = monitor
        return true
    }

    @JvmStatic
    fun get(): RumMonitor? = monitor

    @JvmStatic
    fun addAttribute(key: String, value: Any?) {
        attributes[key] = value
    }

    @JvmStatic
    fun getAttributes(): Map<String, Any?> = attributes.toMap()
}

class RumMonitor private constructor() {
    class Builder {
        fun build() = RumMonitor()
    }
}
