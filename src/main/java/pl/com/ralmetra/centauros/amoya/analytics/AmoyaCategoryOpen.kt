/*
 * Builds the ritual-category-open analytics event. The Bundle, including its timestamp, is filled
 * once when the object is constructed.
 */
package pl.com.ralmetra.centauros.amoya.analytics

import android.os.Bundle
import pl.com.ralmetra.centauros.basic.analytics.AnalyticsEvent
import pl.com.ralmetra.centauros.basic.analytics.AnalyticsParams

data class AmoyaCategoryOpen(
    val firebaseScreen: String,
    val categoryName: String,
    val flowContext: String
) : AnalyticsEvent(
    "amoya_ritual_category_open",
    Bundle().apply {
        putString("screen_name", firebaseScreen)
        putString("timestamp", AnalyticsParams.getTimestamp())
        /**
         * Lowercased, as in the close event, so both events report the same category value.
         */
        putString("ritual_category", categoryName.lowercase())
        putString("flow_context", flowContext)
    }
)
