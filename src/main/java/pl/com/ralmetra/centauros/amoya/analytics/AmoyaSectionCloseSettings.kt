/*
 * Builds the close event for the settings section, packing fixed labels plus caller-supplied
 * activity time and flow context into a Bundle.
 */
package pl.com.ralmetra.centauros.amoya.analytics

import android.os.Bundle

import pl.com.ralmetra.centauros.basic.analytics.AnalyticsEvent
import pl.com.ralmetra.centauros.basic.analytics.AnalyticsParams

data class AmoyaSectionCloseSettings(
    val activityTime: Int,
    val flowContext: String
) : AnalyticsEvent("amoya_section_close", Bundle().apply {
    putString("screen_name", "Amoya ustawienia")
    putString("module_section", "settings")
    putInt("activity_time", activityTime)
    /**
     * Timestamp is read once, when the object is constructed.
     */
    putString("timestamp", AnalyticsParams.getTimestamp())
    putString("flow_context", flowContext)
})
