package pl.com.ralmetra.centauros.data

import pl.com.ralmetra.centauros.basic.analytics.AnalyticsEvent
import pl.com.ralmetra.centauros.basic.analytics.AnalyticsHelper
import javax.inject.Inject

/**
 * Tracks the app's behavioural (SnowPlow) events; they go out through the app's analytics
 * helper like its other events.
 */
class SnowPlowHelper @Inject constructor(private val analyticsHelper: AnalyticsHelper) {

    fun trackEvent(event: AnalyticsEvent) = analyticsHelper.logEvent(event)
}
