/*
 * Analytics event for a capsule click that carries the click text, deeplink and position index as
 * its parameters.
 */
package pl.com.ralmetra.centauros.basic.analytics

import android.os.Bundle

class CapsulesClick(clickText: String?, deeplink: String?, index: Int) : AnalyticsEvent(
    "capsules_click", Bundle().apply {
        putString("click_text", clickText)
        putString("deeplink", deeplink)
        putInt("index", index)
    }
)
