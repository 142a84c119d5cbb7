/*
 * Defines the analytics events of the swipe screen, each built as an AnalyticsEvent with a fixed
 * name and a Bundle holding its fields.
 */
package pl.com.ralmetra.centauros.favoriteSwipe

import android.os.Bundle

import pl.com.ralmetra.centauros.basic.analytics.AnalyticsEvent

object FavoriteSwipeEvents {

    private const val TINDER_PLAY = "tinder_play"
    private const val TINDER_END = "tinder_end"

    data class TinderPlay(val itemId: Int, val itemName: String, val action: String) :
        AnalyticsEvent(
            eventName = TINDER_PLAY,
            Bundle().apply {
                putInt("item_id", itemId)
                putString("action", action)
                putString("item_name", itemName)
            }
        )

    /**
     * Its method is stored under "method"; the activity logs it with "back" when the user presses
     * back.
     */
    data class TinderEnd(val method: String) : AnalyticsEvent(
        eventName = TINDER_END,
        Bundle().apply {
            putString("method", method)
        }
    )
}
