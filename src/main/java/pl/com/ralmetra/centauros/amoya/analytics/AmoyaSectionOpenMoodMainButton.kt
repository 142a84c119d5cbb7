/*
 * Builds a fixed open event for the emotion-note section from the main screen's button; its flow
 * context separates it from the journal-button variant.
 */
package pl.com.ralmetra.centauros.amoya.analytics

import android.os.Bundle

import pl.com.ralmetra.centauros.basic.analytics.AnalyticsEvent
import pl.com.ralmetra.centauros.basic.analytics.AnalyticsParams

class AmoyaSectionOpenMoodMainButton : AnalyticsEvent(
    "amoya_section_open", Bundle().apply {
        putString("screen_name", "Amoya strona główna")
        putString("module_section", "note_with_emotions")
        putString("timestamp", AnalyticsParams.getTimestamp())
        putString("flow_context", "main_button")
    })
