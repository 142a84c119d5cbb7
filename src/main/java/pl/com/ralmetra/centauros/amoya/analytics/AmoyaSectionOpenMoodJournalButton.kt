/*
 * Builds a fixed open event for the emotion-note section; it shares its section label with the
 * main-button variant and differs only by the journal flow context.
 */
package pl.com.ralmetra.centauros.amoya.analytics

import android.os.Bundle

import pl.com.ralmetra.centauros.basic.analytics.AnalyticsEvent
import pl.com.ralmetra.centauros.basic.analytics.AnalyticsParams

class AmoyaSectionOpenMoodJournalButton : AnalyticsEvent(
    "amoya_section_open", Bundle().apply {
        putString("screen_name", "Amoya strona główna")
        putString("module_section", "note_with_emotions")
        putString("timestamp", AnalyticsParams.getTimestamp())
        putString("flow_context", "journal_button")
    })
