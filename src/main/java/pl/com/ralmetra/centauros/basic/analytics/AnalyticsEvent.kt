/*
 * Base type for analytics events: a name plus a parameter Bundle, empty by default.
 */
package pl.com.ralmetra.centauros.basic.analytics

import android.os.Bundle

open class AnalyticsEvent(
    val eventName: String,
    val eventParams: Bundle = Bundle()
) {
    override fun toString(): String = "AnalyticsEvent(eventName: $eventName, eventParams: $eventParams)"
}
