/*
 * Describes an "amoya_section_close" event for the breathing exercise. The screen name and the
 * module section are fixed literals, and only the activity time and the flow context come from the
 * caller.
 */
package pl.com.ralmetra.centauros.amoya.analytics

import android.os.Bundle
import pl.com.ralmetra.centauros.basic.analytics.AnalyticsEvent
import pl.com.ralmetra.centauros.basic.analytics.AnalyticsParams

data class AmoyaSectionBreathingExerciseClose(
    val activityTime: Int,
    val flowContext: String,
) : AnalyticsEvent(
    "amoya_section_close",
    Bundle().apply {
        putString("screen_name", "Amoya ćwiczenie oddechowe")
        putString("module_section", "exercises")
        putInt("activity_time", activityTime)
        putString("timestamp", AnalyticsParams.getTimestamp())
        putString("flow_context", flowContext)
    }
)
