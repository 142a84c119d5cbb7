/*
 * Builds the journal interaction event. It passes the caller's action string and strike count
 * through unchanged, alongside a fixed screen name and a timestamp.
 */
package pl.com.ralmetra.centauros.amoya.analytics

import android.os.Bundle
import pl.com.ralmetra.centauros.basic.analytics.AnalyticsEvent
import pl.com.ralmetra.centauros.basic.analytics.AnalyticsParams

data class AmoyaJournalInteraction(
    val action: String,
    val strike: Int
) : AnalyticsEvent(
    "amoya_journal_interaction",
    Bundle().apply {
        putString("screen_name", "Amoya notatka")
        putString("timestamp", AnalyticsParams.getTimestamp())
        putString("action", action)
        putInt("strike", strike)
    }
)
