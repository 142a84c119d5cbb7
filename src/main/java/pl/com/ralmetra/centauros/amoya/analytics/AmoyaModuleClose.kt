/*
 * Builds the module-close event with only a fixed home screen name and a timestamp taken when the
 * instance is created.
 */
package pl.com.ralmetra.centauros.amoya.analytics

import android.os.Bundle
import pl.com.ralmetra.centauros.basic.analytics.AnalyticsEvent
import pl.com.ralmetra.centauros.basic.analytics.AnalyticsParams

class AmoyaModuleClose : AnalyticsEvent(
    "amoya_module_close",
    Bundle().apply {
        putString("screen_name", "Amoya strona główna")
        putString("timestamp", AnalyticsParams.getTimestamp())
    }
)
