/*
 * Builds the ritual-category-close event. It mirrors the open event's parameters so the two can be
 * matched by screen, category and flow context.
 */
package pl.com.ralmetra.centauros.amoya.analytics

import android.os.Bundle
import pl.com.ralmetra.centauros.basic.analytics.AnalyticsEvent
import pl.com.ralmetra.centauros.basic.analytics.AnalyticsParams

data class AmoyaRitualCategoryClose(
    val screenName: String,
    val categoryName: String,
    val flowContext: String
) : AnalyticsEvent(
    "amoya_ritual_category_close",
    Bundle().apply {
        putString("screen_name", screenName)
        putString("timestamp", AnalyticsParams.getTimestamp())
        /**
         * Lowercased the same way as in AmoyaCategoryOpen.
         */
        putString("ritual_category", categoryName.lowercase())
        putString("flow_context", flowContext)
    }
)
