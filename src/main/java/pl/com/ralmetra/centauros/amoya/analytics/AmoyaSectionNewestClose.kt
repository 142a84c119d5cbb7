/*
 * Builds the close event for the newest-content section, storing activity time as an int and flow
 * context as a string alongside fixed labels.
 */
package pl.com.ralmetra.centauros.amoya.analytics

import android.os.Bundle

import pl.com.ralmetra.centauros.basic.analytics.AnalyticsEvent
import pl.com.ralmetra.centauros.basic.analytics.AnalyticsParams

/**
 * Data class equality compares only activity time and flow context, not the bundle.
 */
data class AmoyaSectionNewestClose(
    val activityTime: Int,
    val flowContext: String
) : AnalyticsEvent("amoya_section_close", Bundle().apply {
    putString("screen_name", "Amoya wszystkie treści")
    putString("module_section", "newest_content")
    putInt("activity_time", activityTime)
    putString("timestamp", AnalyticsParams.getTimestamp())
    putString("flow_context", flowContext)
})
