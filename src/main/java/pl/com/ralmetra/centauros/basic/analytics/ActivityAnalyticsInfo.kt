/*
 * Holds the screen name and screen class sent with analytics events. A null activity gives null
 * for both.
 */
package pl.com.ralmetra.centauros.basic.analytics

import pl.com.ralmetra.centauros.basic.RalmetraBaseActivityV6

class ActivityAnalyticsInfo(
    val screenName: String?,
    val screenClass: String?
) {
    companion object {
        fun fromActivity(activity: RalmetraBaseActivityV6<*>?): ActivityAnalyticsInfo {
            // Keeps only the last dot-separated segment, so "ui.main.MainActivity" becomes
            // "MainActivity".
            val screenClass = activity?.localClassName?.split(".")?.lastOrNull()
            val screenName = activity?.analyticsName

            return ActivityAnalyticsInfo(screenName, screenClass)
        }
    }
}
