/*
 * Holds analytics events for drop alerts; DropAlertSave is sent with no extra parameters.
 */
package pl.com.ralmetra.centauros.dropalert.analytics

import android.os.Bundle
import pl.com.ralmetra.centauros.basic.analytics.AnalyticsEvent

object DropalertAnalyticsEvents {
    class DropAlertSave : AnalyticsEvent("dropalert_zapis", Bundle())
}
