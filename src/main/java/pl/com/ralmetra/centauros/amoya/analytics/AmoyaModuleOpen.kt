/*
 * Builds the module-open event with the strike count, the home screen name and a timestamp taken
 * at construction.
 */
package pl.com.ralmetra.centauros.amoya.analytics

import android.os.Bundle
import pl.com.ralmetra.centauros.basic.analytics.AnalyticsEvent
import pl.com.ralmetra.centauros.basic.analytics.AnalyticsParams

/**
 * Because this is a data class, equality compares only strike, not the timestamp in the Bundle.
 */
data class AmoyaModuleOpen(
    val strike: Int
) : AnalyticsEvent(
    "amoya_module_open",
    Bundle().apply {
        putInt("strike", strike)
        putString("screen_name", "Amoya strona główna")
        putString("timestamp", AnalyticsParams.getTimestamp())
    }
)
