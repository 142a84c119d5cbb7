/*
 * Uses the same event name as AmoyaModuleOpen but passes no Bundle, so no parameters are attached
 * here.
 */
package pl.com.ralmetra.centauros.amoya.analytics

import pl.com.ralmetra.centauros.basic.analytics.AnalyticsEvent

class AmoyaModuleOpenMeta : AnalyticsEvent(
    "amoya_module_open"
)
