/*
 * Builds the emotion-selection event from caller flags for a third emotion and an added note, plus
 * an integer strike count.
 */
package pl.com.ralmetra.centauros.amoya.analytics

import android.os.Bundle

import pl.com.ralmetra.centauros.basic.analytics.AnalyticsEvent
import pl.com.ralmetra.centauros.basic.analytics.AnalyticsParams

/**
 * Equality covers only these three values, not the bundle or its timestamp.
 */
data class AmoyaSelectEmotions(
    val thirdEmotion: Boolean,
    val noteAdded: Boolean,
    val strike: Int
) : AnalyticsEvent("amoya_select_emotions", Bundle().apply {
    putString("screen_name", "Amoya notatka")
    putString("timestamp", AnalyticsParams.getTimestamp())
    putBoolean("third_emotion", thirdEmotion)
    putBoolean("note_added", noteAdded)
    putInt("strike", strike)
})
