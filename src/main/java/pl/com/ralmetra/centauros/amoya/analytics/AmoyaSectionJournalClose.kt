/*
 * Builds the close event for the journal section, with the same event name and keys as the other
 * close events; only the screen and section labels differ.
 */
package pl.com.ralmetra.centauros.amoya.analytics

import android.os.Bundle

import pl.com.ralmetra.centauros.basic.analytics.AnalyticsEvent
import pl.com.ralmetra.centauros.basic.analytics.AnalyticsParams

data class AmoyaSectionJournalClose(
    val activityTime: Int,
    val flowContext: String
) : AnalyticsEvent("amoya_section_close", Bundle().apply {
    putString("screen_name", "Amoya dziennik lista")
    putString("module_section", "journal")
    putInt("activity_time", activityTime)
    putString("timestamp", AnalyticsParams.getTimestamp())
    putString("flow_context", flowContext)
})
