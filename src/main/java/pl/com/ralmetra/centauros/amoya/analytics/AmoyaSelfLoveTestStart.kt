package pl.com.ralmetra.centauros.amoya.analytics

import android.os.Bundle

import pl.com.ralmetra.centauros.basic.analytics.AnalyticsEvent
import pl.com.ralmetra.centauros.basic.analytics.AnalyticsParams

/**
 * Logged when the self-love test is started from its start screen.
 */
class AmoyaSelfLoveTestStart : AnalyticsEvent(
    "amoya_selflove_test_start", Bundle().apply {
        putString("screen_name", "Amoya badanie selflove start")
        putString("timestamp", AnalyticsParams.getTimestamp())
    })
