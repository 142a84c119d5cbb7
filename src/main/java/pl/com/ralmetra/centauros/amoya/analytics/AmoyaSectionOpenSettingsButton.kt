/*
 * Builds a fixed open event for the settings section from the main screen, using a
 * settings-specific flow context rather than the button or view-more values.
 */
package pl.com.ralmetra.centauros.amoya.analytics

import android.os.Bundle

import pl.com.ralmetra.centauros.basic.analytics.AnalyticsEvent
import pl.com.ralmetra.centauros.basic.analytics.AnalyticsParams

class AmoyaSectionOpenSettingsButton : AnalyticsEvent(
    "amoya_section_open", Bundle().apply {
        putString("screen_name", "Amoya strona główna")
        putString("module_section", "settings")
        putString("timestamp", AnalyticsParams.getTimestamp())
        putString("flow_context", "main_view_settings")
    })
