/*
 * Describes an "amoya_section_close" event for the self-love test. It shares its event name with
 * the breathing-exercise close and differs by the module_section value "selflove_test" and a
 * screen name supplied by the caller.
 */
package pl.com.ralmetra.centauros.amoya.analytics

import android.os.Bundle
import pl.com.ralmetra.centauros.basic.analytics.AnalyticsEvent
import pl.com.ralmetra.centauros.basic.analytics.AnalyticsParams

data class AmoyaSectionCloseSelfLove(
    val activityTime: Int,
    val screenName: String,
    val flowContext: String,
) : AnalyticsEvent(
    "amoya_section_close",
    Bundle().apply {
        putString("screen_name", screenName)
        putString("module_section", "selflove_test")
        putInt("activity_time", activityTime)
        putString("timestamp", AnalyticsParams.getTimestamp())
        putString("flow_context", flowContext)
    }
)
