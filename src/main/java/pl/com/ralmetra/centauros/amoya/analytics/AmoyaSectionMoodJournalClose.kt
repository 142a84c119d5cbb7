/*
 * Builds the close event for the emotion-picking note section, reporting caller-supplied activity
 * time and flow context under the shared close event name.
 */
package pl.com.ralmetra.centauros.amoya.analytics

import android.os.Bundle

import pl.com.ralmetra.centauros.basic.analytics.AnalyticsEvent
import pl.com.ralmetra.centauros.basic.analytics.AnalyticsParams

data class AmoyaSectionMoodJournalClose(
    val activityTime: Int,
    val flowContext: String
) : AnalyticsEvent("amoya_section_close", Bundle().apply {
    putString("screen_name", "Amoya wybór emocji")
    /**
     * Same section label as the two mood open events.
     */
    putString("module_section", "note_with_emotions")
    putInt("activity_time", activityTime)
    putString("timestamp", AnalyticsParams.getTimestamp())
    putString("flow_context", flowContext)
})
