/*
 * Builds the message-dismiss event. It takes no arguments, so every instance sends the same screen
 * name and message text and differs only in its timestamp.
 */
package pl.com.ralmetra.centauros.amoya.analytics

import android.os.Bundle
import pl.com.ralmetra.centauros.basic.analytics.AnalyticsEvent
import pl.com.ralmetra.centauros.basic.analytics.AnalyticsParams

class AmoyaMessageDismiss : AnalyticsEvent(
    "amoya_message_dismiss",
    Bundle().apply {
        putString("screen_name", "Amoya strona główna")
        putString("timestamp", AnalyticsParams.getTimestamp())
        putString("message_content", "Pamiętaj zanim zaczniesz?")
    }
)
