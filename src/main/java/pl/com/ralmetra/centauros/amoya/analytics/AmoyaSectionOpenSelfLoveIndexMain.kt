/*
 * Builds a fixed open event for the self-love test section from the main button; only its flow
 * context distinguishes it from the view-more variant.
 */
package pl.com.ralmetra.centauros.amoya.analytics

import android.os.Bundle

import pl.com.ralmetra.centauros.basic.analytics.AnalyticsEvent
import pl.com.ralmetra.centauros.basic.analytics.AnalyticsParams

class AmoyaSectionOpenSelfLoveIndexMain : AnalyticsEvent(
    "amoya_section_open", Bundle().apply {
        putString("screen_name", "Amoya strona główna")
        putString("module_section", "selflove_test")
        putString("timestamp", AnalyticsParams.getTimestamp())
        putString("flow_context", "main_button")
    })
