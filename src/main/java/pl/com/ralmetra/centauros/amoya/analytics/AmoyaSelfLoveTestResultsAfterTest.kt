/*
 * Builds the self-love results event sent from the test summary screen, tagged with the
 * learn-more-after-test flow context; every value is fixed apart from the timestamp.
 */
package pl.com.ralmetra.centauros.amoya.analytics

import android.os.Bundle

import pl.com.ralmetra.centauros.basic.analytics.AnalyticsEvent
import pl.com.ralmetra.centauros.basic.analytics.AnalyticsParams

class AmoyaSelfLoveTestResultsAfterTest : AnalyticsEvent(
    "amoya_selflove_test_results", Bundle().apply {
        putString("screen_name", "Amoya badanie selflove podsumowanie")
        putString("timestamp", AnalyticsParams.getTimestamp())
        putString("flow_context", "learn_more_after_test")
    })
