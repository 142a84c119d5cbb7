/*
 * Builds the self-love test finish event with only the summary screen name and a construction-time
 * timestamp; it carries no flow context.
 */
package pl.com.ralmetra.centauros.amoya.analytics

import android.os.Bundle

import pl.com.ralmetra.centauros.basic.analytics.AnalyticsEvent
import pl.com.ralmetra.centauros.basic.analytics.AnalyticsParams

class AmoyaSelfLoveTestFinish : AnalyticsEvent(
    "amoya_selflove_test_finish", Bundle().apply {
        putString("screen_name", "Amoya badanie selflove podsumowanie")
        putString("timestamp", AnalyticsParams.getTimestamp())
    })
