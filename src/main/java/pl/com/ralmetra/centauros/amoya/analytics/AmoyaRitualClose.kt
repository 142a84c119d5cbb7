/*
 * Describes the "amoya_ritual_close" analytics event for closing a ritual. The constructor fills a
 * Bundle with the content details, the time spent and the completion flag, then hands it to
 * AnalyticsEvent together with the event name.
 */
package pl.com.ralmetra.centauros.amoya.analytics

import android.os.Bundle
import pl.com.ralmetra.centauros.basic.analytics.AnalyticsEvent
import pl.com.ralmetra.centauros.basic.analytics.AnalyticsParams

data class AmoyaRitualClose(
    val screenName: String,
    val contentType: String,
    val contentTitle: String,
    val contentAuthor: String,
    val durationSec: Int,
    val ritualCategory: String,
    val contentListName: String,
    val playOrigin: String,
    val timeSpentSec: Int,
    val isCompleted: Boolean
) : AnalyticsEvent(
    "amoya_ritual_close",
    Bundle().apply {
        // The player screen is always reported under a fixed name
        putString("screen_name", "Amoya odtwarzacz")
        /**
         * The timestamp is read while the object is constructed, so an instance made with copy()
         * gets a fresh one.
         */
        putString("timestamp", AnalyticsParams.getTimestamp())
        /**
         * Type and category go through Kotlin's locale-independent lowercase(), unlike the title
         * and author, which keep their case.
         */
        putString("content_type", contentType.lowercase())
        putString("content_title", contentTitle)
        putString("content_author", contentAuthor)
        putInt("duration_sec", durationSec)
        putString("ritual_category", ritualCategory.lowercase())
        putString("content_list_name", contentListName)
        putString("play_origin", playOrigin)
        putInt("time_spent_sec", timeSpentSec)
        putBoolean("is_completed", isCompleted)
    }
)
