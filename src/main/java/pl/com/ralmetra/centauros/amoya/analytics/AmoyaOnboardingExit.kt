/*
 * Builds the onboarding event for leaving the welcome screen. It shares its event name with the
 * reminder and skip events, and the action value is the only thing that tells them apart.
 */
package pl.com.ralmetra.centauros.amoya.analytics

import android.os.Bundle
import pl.com.ralmetra.centauros.basic.analytics.AnalyticsEvent
import pl.com.ralmetra.centauros.basic.analytics.AnalyticsParams

class AmoyaOnboardingExit : AnalyticsEvent(
    "amoya_onboarding",
    Bundle().apply {
        putString("action", "exit")
        putString("screen_name", "Amoya powitanie")
        putString("timestamp", AnalyticsParams.getTimestamp())
    }
)
