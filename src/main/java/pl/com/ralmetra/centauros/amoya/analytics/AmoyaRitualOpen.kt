/*
 * Describes the "amoya_ritual_open" event for starting a ritual. Its Bundle carries the same
 * content fields as AmoyaRitualClose, without the time spent or the completion flag.
 */
package pl.com.ralmetra.centauros.amoya.analytics

import android.os.Bundle
import pl.com.ralmetra.centauros.basic.analytics.AnalyticsEvent
import pl.com.ralmetra.centauros.basic.analytics.AnalyticsParams

data class AmoyaRitualOpen(
    val screenName: String,
    val contentType: String,
    val contentTitle: String,
    val contentAuthor: String,
    val durationSec: Int,
    val ritualCategory: String,
    val contentListName: String,
    val playOrigin: String
) : AnalyticsEvent(
    "amoya_ritual_open",
    Bundle().apply {
        /**
         * Unlike the close event, the screen name here comes from the caller.
         */
        putString("screen_name", screenName)
        putString("timestamp", AnalyticsParams.getTimestamp())
        /**
         * Type and category are lowercased, while free-text fields such as the title are sent as
         * given.
         */
        putString("content_type", contentType.lowercase())
        putString("content_title", contentTitle)
        putString("content_author", contentAuthor)
        putInt("duration_sec", durationSec)
        putString("ritual_category", ritualCategory.lowercase())
        putString("content_list_name", contentListName)
        putString("play_origin", playOrigin)
    }
)
