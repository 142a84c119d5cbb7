/*
 * Defines the dashboard's analytics events as name constants plus data classes that extend
 * AnalyticsEvent and fill its parameter Bundle from their constructor arguments. The three
 * promotion events share the same promotion fields. They differ in event name and in whether index
 * or a banner interaction is written. UsefulInShop reports a shop tile instead. Each Bundle is
 * built once, when the event object is constructed, so a copy() with changed fields builds a fresh
 * Bundle from the new values.
 */
package pl.com.ralmetra.centauros.dashboard.infrastructure.home

import android.os.Bundle
import pl.com.ralmetra.centauros.basic.analytics.AnalyticsEvent
import pl.com.ralmetra.centauros.basic.analytics.AnalyticsItem

object DashboardAnalyticsEvents {

    /**
     * Event name for multi-banner interactions; the kind of interaction travels separately under
     * "banner_interaction".
     */
    const val MULTIPLE_BANER_CLICK = "multiple_baner_click"

    /**
     * Sent as VIEW_PROMOTION; index is accepted as a property but not written into the bundle.
     */
    data class ViewDashboard(
        val promotionId: String?,
        val promotionName: String?,
        val creativeName: String?,
        val creativeSlot: Int,
        val items: List<AnalyticsItem>? = null,
        val analyticName: String?,
        val index: Int? = null,
        val ctaUrl: String?,
        val promotionTitle: String?,
        val promotionSubtitle: String?
    ) : AnalyticsEvent(
        eventName = VIEW_PROMOTION,
        eventParams = Bundle().apply {
            /**
             * Nullable strings are still put, so a null field leaves its key present with a null
             * value rather than absent.
             */
            putString("promotion_id", promotionId)
            putString("promotion_name", promotionName)
            putString("creative_name", creativeName)
            /**
             * The slot is sent as text, so slot 3 becomes "3".
             */
            putString("creative_slot", creativeSlot.toString())
            putString("analytic_name", analyticName)
            putString("cta_url", ctaUrl)
            putString("promotion_title", promotionTitle)
            putString("promotion_subtitle", promotionSubtitle)
            // Each item is sent as its own bundle
            items?.let { list ->
                val bundles = ArrayList<Bundle>()
                // Null items leave out the "items" key entirely, while an empty list still writes
                // an empty list under that key.
                list.map { it.getItemBundle() }.forEach { bundles.add(it) }
                putParcelableArrayList("items", bundles)
            }
        }
    )

    /**
     * Same fields as ViewDashboard, but sent as SELECT_PROMOTION and, unlike it, also writes
     * index.
     */
    data class ViewDashboardDetail(
        val promotionId: String?,
        val promotionName: String?,
        val creativeName: String?,
        val creativeSlot: Int,
        val items: List<AnalyticsItem>? = null,
        val analyticName: String?,
        val index: Int? = null,
        val ctaUrl: String?,
        val promotionTitle: String?,
        val promotionSubtitle: String?
    ) : AnalyticsEvent(
        eventName = SELECT_PROMOTION,
        eventParams = Bundle().apply {
            putString("promotion_id", promotionId)
            putString("promotion_name", promotionName)
            putString("creative_name", creativeName)
            putString("creative_slot", creativeSlot.toString())
            putString("analytic_name", analyticName)
            putString("cta_url", ctaUrl)
            // Index goes in as an Int only when non-null, so a missing index means no "index" key
            // at all.
            index?.let { putInt("index", index) }
            items?.let { list ->
                val bundles = ArrayList<Bundle>()
                list.map { it.getItemBundle() }.forEach { bundles.add(it) }
                putParcelableArrayList("items", bundles)
            }
            putString("promotion_title", promotionTitle)
            putString("promotion_subtitle", promotionSubtitle)
        }
    )

    /**
     * Adds the banner interaction to the shared promotion fields; index is accepted here but not
     * written either.
     */
    data class DasboardMultiBannerClick(
        val promotionId: String?,
        val promotionName: String?,
        val creativeName: String?,
        val creativeSlot: Int,
        val items: List<AnalyticsItem>? = null,
        val analyticName: String?,
        val index: Int? = null,
        val bannerInteraction: BannerInteraction,
        val ctaUrl: String?,
        val promotionTitle: String?,
        val promotionSubtitle: String?
    ) : AnalyticsEvent(
        eventName = MULTIPLE_BANER_CLICK,
        eventParams = Bundle().apply {
            putString("promotion_id", promotionId)
            putString("promotion_name", promotionName)
            putString("creative_name", creativeName)
            putString("creative_slot", creativeSlot.toString())
            putString("analytic_name", analyticName)
            // The enum's lowercase value is sent, not the constant name, so SWIPE_LEFT sends
            // "swipe_left".
            putString("banner_interaction", bannerInteraction.value)
            putString("cta_url", ctaUrl)
            items?.let { list ->
                val bundles = ArrayList<Bundle>()
                list.map { it.getItemBundle() }.forEach { bundles.add(it) }
                putParcelableArrayList("items", bundles)
            }
            putString("promotion_title", promotionTitle)
            putString("promotion_subtitle", promotionSubtitle)
        }
    ) {

        enum class BannerInteraction(val value: String) {
            LINK_CLICK("link_click"),
            OUTBOUND_CLICK("outbound_click"),
            VIDEO_START("video_start"),
            SWIPE_LEFT("swipe_left"),
            SWIPE_RIGHT("swipe_right")
        }

    }

    /**
     * These are compile-time constants, so declaring them after the classes that use them is fine.
     */
    const val SELECT_PROMOTION = "select_promotion"

    const val VIEW_PROMOTION = "view_promotion"

    const val USEFUL_IN_SHOP = "useful_in_shop"

    /**
     * Tile event; tileOrder goes in as an Int, unlike creativeSlot, which the promotion events
     * send as a string.
     */
    data class UsefulInShop(
        val tileName: String,
        val tileOrder: Int,
        val tilePlacement: String
    ) : AnalyticsEvent(
        eventName = USEFUL_IN_SHOP,
        eventParams = Bundle().apply {
            putString("tile_name", tileName)
            putString("tile_placement", tilePlacement)
            putInt("tile_order", tileOrder)
        }
    )

}
