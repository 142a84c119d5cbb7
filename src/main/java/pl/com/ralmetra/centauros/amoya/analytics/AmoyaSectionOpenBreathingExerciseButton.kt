/*
 * Builds a fixed open event for the exercises section from the main screen; it takes no arguments,
 * so instances differ only in their timestamp.
 */
package pl.com.ralmetra.centauros.amoya.analytics

import android.os.Bundle

import pl.com.ralmetra.centauros.basic.analytics.AnalyticsEvent
import pl.com.ralmetra.centauros.basic.analytics.AnalyticsParams

class AmoyaSectionOpenBreathingExerciseButton : AnalyticsEvent(
    "amoya_section_open", Bundle().apply {
        putString("screen_name", "Amoya strona główna")
        putString("module_section", "exercises")
        putString("timestamp", AnalyticsParams.getTimestamp())
        putString("flow_context", "main_button")
    })
