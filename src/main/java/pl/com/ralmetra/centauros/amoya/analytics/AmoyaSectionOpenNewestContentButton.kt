/*
 * Builds a fixed open event for the newest-content section, opened via the main screen's view-more
 * control; the timestamp is taken when the object is created.
 */
package pl.com.ralmetra.centauros.amoya.analytics

import android.os.Bundle

import pl.com.ralmetra.centauros.basic.analytics.AnalyticsEvent
import pl.com.ralmetra.centauros.basic.analytics.AnalyticsParams

class AmoyaSectionOpenNewestContentButton : AnalyticsEvent(
    "amoya_section_open", Bundle().apply {
        putString("screen_name", "Amoya strona główna")
        putString("module_section", "newest_content")
        putString("timestamp", AnalyticsParams.getTimestamp())
        putString("flow_context", "main_view_more_button")
    })
