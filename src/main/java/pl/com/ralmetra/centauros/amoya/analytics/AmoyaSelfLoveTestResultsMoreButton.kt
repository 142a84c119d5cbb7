/*
 * Builds the self-love results event with the main-view-more flow context, sharing its event name
 * and screen name with the after-test variant.
 */
package pl.com.ralmetra.centauros.amoya.analytics

import android.os.Bundle

import pl.com.ralmetra.centauros.basic.analytics.AnalyticsEvent
import pl.com.ralmetra.centauros.basic.analytics.AnalyticsParams

class AmoyaSelfLoveTestResultsMoreButton : AnalyticsEvent(
    "amoya_selflove_test_results", Bundle().apply {
        putString("screen_name", "Amoya badanie selflove podsumowanie")
        putString("timestamp", AnalyticsParams.getTimestamp())
        putString("flow_context", "main_view_more_button")
    })
