/*
 * Passes the "amoya_ritual_open" name to AnalyticsEvent with no parameter Bundle.
 */
package pl.com.ralmetra.centauros.amoya.analytics

import pl.com.ralmetra.centauros.basic.analytics.AnalyticsEvent

class AmoyaRitualOpenMeta : AnalyticsEvent(
    "amoya_ritual_open"
)
