/*
 * Builds a click_read_more event carrying the screen name, the button text and a brand-derived
 * section name.
 */
package pl.com.ralmetra.centauros.basic.analytics

import android.os.Bundle

class ReadMore(val screenName: String, buttonText: String, brandName: String) : AnalyticsEvent(
    "click_read_more",
    Bundle().apply {
        putString("screen_name", screenName)
        putString("button_text", buttonText)

        /**
         * Example: brandName "Brand" gives section_name "Top-Brand".
         */
        putString("section_name", "Top-$brandName")
    }
)
