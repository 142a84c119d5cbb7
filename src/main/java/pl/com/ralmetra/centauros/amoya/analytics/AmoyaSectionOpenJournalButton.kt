/*
 * Builds a fixed open event for the journal section, reached from the main screen's view-more
 * control; only the construction-time timestamp varies between instances.
 */
package pl.com.ralmetra.centauros.amoya.analytics

import android.os.Bundle

import pl.com.ralmetra.centauros.basic.analytics.AnalyticsEvent
import pl.com.ralmetra.centauros.basic.analytics.AnalyticsParams

class AmoyaSectionOpenJournalButton : AnalyticsEvent(
    "amoya_section_open", Bundle().apply {
        putString("screen_name", "Amoya strona główna")
        putString("module_section", "journal")
        putString("timestamp", AnalyticsParams.getTimestamp())
        putString("flow_context", "main_view_more_button")
    })
