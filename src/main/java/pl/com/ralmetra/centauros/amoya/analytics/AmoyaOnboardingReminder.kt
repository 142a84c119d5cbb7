/*
 * Builds the onboarding event that records which reminders were chosen. It turns the three flags
 * into one comma-joined string and sends it with action set_reminders.
 */
package pl.com.ralmetra.centauros.amoya.analytics

import android.os.Bundle
import pl.com.ralmetra.centauros.basic.analytics.AnalyticsEvent
import pl.com.ralmetra.centauros.basic.analytics.AnalyticsParams

data class AmoyaOnboardingReminder(
    val isPoranny: Boolean,
    val isPoludniowy: Boolean,
    val isWieczorny: Boolean
) : AnalyticsEvent(
    "amoya_onboarding",
    Bundle().apply {
        /**
         * Parts are appended in a fixed order, so all three flags give "Poranek,Południe,Wieczór"
         * and no flags give an empty string.
         */
        val selectedReminders = buildString {
            if (isPoranny) append("Poranek,")
            if (isPoludniowy) append("Południe,")
            if (isWieczorny) append("Wieczór")
        }
        putString("action", "set_reminders")
        putString("screen_name", "Amoya powiadomienia")
        putString("timestamp", AnalyticsParams.getTimestamp())
        putString("selected_reminders", selectedReminders)
    }
)
