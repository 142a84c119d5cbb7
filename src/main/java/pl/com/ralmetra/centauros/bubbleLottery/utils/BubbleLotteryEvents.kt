/*
 * Builds the analytics event for microphone settings interactions. Every bundle carries the
 * platform, the user id given at construction, the location, the click text and a timestamp.
 */
package pl.com.ralmetra.centauros.bubbleLottery.utils

import android.os.Bundle

import pl.com.ralmetra.centauros.basic.analytics.AnalyticsEvent
import pl.com.ralmetra.centauros.basic.analytics.AnalyticsParams

class BubbleLotteryEvents(private val userId: Int) {
    fun bubbleLotteryMicrophoneSettingsEvent(location: String, clickText: String, microphoneSettings: Boolean? = null): AnalyticsEvent {
        return AnalyticsEvent("foam_lottery_microphone_settings",  Bundle().apply {
            putString("platform", "Android")
            putInt("user_id", userId)
            putString("location", location)
            putString("click_text", clickText)
            putString("timestamp", AnalyticsParams.getTimestamp())
            // The key is left out when no setting is given; true is sent as on and false as off.
            microphoneSettings?.let {
                putString("microphone_settings", if (it) "on" else "off")
            }
        })
    }
}
