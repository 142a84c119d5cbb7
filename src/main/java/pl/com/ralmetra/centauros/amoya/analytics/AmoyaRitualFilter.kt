/*
 * Describes the "amoya_ritual_filter" event, passing the screen name, the chosen filter name and a
 * timestamp read at construction to AnalyticsEvent.
 */
package pl.com.ralmetra.centauros.amoya.analytics

import android.os.Bundle
import pl.com.ralmetra.centauros.basic.analytics.AnalyticsEvent
import pl.com.ralmetra.centauros.basic.analytics.AnalyticsParams

data class AmoyaRitualFilter(
    val screenName: String,
    val filterName: String,
) : AnalyticsEvent(
    "amoya_ritual_filter",
    Bundle().apply {
        putString("screen_name", screenName)
        putString("timestamp", AnalyticsParams.getTimestamp())
        putString("filter_name", filterName)
    }
)
