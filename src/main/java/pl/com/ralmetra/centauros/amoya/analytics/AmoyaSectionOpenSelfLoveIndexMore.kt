/*
 * Builds a fixed open event for the self-love test section from the main screen's view-more
 * control, otherwise matching the main-button variant key for key.
 */
package pl.com.ralmetra.centauros.amoya.analytics

import android.os.Bundle

import pl.com.ralmetra.centauros.basic.analytics.AnalyticsEvent
import pl.com.ralmetra.centauros.basic.analytics.AnalyticsParams

class AmoyaSectionOpenSelfLoveIndexMore : AnalyticsEvent(
    "amoya_section_open", Bundle().apply {
        putString("screen_name", "Amoya strona główna")
        putString("module_section", "selflove_test")
        putString("timestamp", AnalyticsParams.getTimestamp())
        putString("flow_context", "main_view_more_button")
    })
