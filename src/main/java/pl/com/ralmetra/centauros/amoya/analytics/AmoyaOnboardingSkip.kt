/*
 * Builds the onboarding event for skipping reminder setup. It is sent on the notifications screen
 * like the reminder event, but with action skip_reminders and no selection.
 */
package pl.com.ralmetra.centauros.amoya.analytics

import android.os.Bundle
import pl.com.ralmetra.centauros.basic.analytics.AnalyticsEvent
import pl.com.ralmetra.centauros.basic.analytics.AnalyticsParams

class AmoyaOnboardingSkip : AnalyticsEvent(
    "amoya_onboarding",
    Bundle().apply {
        putString("action", "skip_reminders")
        putString("screen_name", "Amoya powiadomienia")
        putString("timestamp", AnalyticsParams.getTimestamp())
    }
)
