package pl.com.ralmetra.centauros.basic.analytics

import android.os.Bundle

/**
 * Never instantiated; serves only as a namespace grouping the concrete event types nested below.
 */
abstract class AnalyticsEvents {
    // ===========================================
    // Useful in shop
    // ===========================================

    data class UsefulInShop(
            val tileName: String,
            val tileOrder: Int,
            val tilePlacement: String,
    ) : AnalyticsEvent(
            eventName = "useful_in_shop",
            eventParams = Bundle().apply {
                /**
                 * The key strings and event names are what gets reported, so renaming them changes
                 * the reported data even though the Kotlin still compiles.
                 */
                putString("tile_name", tileName)
                putString("tile_placement", tilePlacement)
                putInt("tile_order", tileOrder)
            }
    )

    data class UsefulInShopOpen(
            val openMethod: OpenMethod,
    ) : AnalyticsEvent(
            eventName = "useful_in_shop_open",
            eventParams = Bundle().apply {
                putString("open_method", openMethod.typeName)
            }
    ) {
        // Only typeName is sent, so constants can be renamed freely, but editing a string changes
        // the reported value.
        enum class OpenMethod(val typeName: String) {
            FLOATING_BUTTON("floating_button"),
            SHAKE_TO_OPEN("shake_to_open"),
            ;
        }
    }

    /**
     * Reuses the "useful_in_shop" event name from UsefulInShop, so the two can only be told apart
     * by bottom_sheet_toggle being present instead of the tile_* keys.
     */
    data class UsefulInShopMoreDialogOpen(val open: Boolean) : AnalyticsEvent(
            eventName = "useful_in_shop",
            eventParams = Bundle().apply {
                putString("bottom_sheet_toggle", if (open) "show" else "hide")
            }
    )

    /**
     * The four video events send the same four parameters; keep them aligned so they can be
     * compared.
     */
    data class VideoStart(
            val videoId: String,
            val dashboardId: String?,
            val dashboardCardInfo: DashboardCardInfo
    ) : AnalyticsEvent(
            eventName = "video_start",
            eventParams = Bundle().apply {
                putString("video_id", videoId)
                // A null dashboardId is still stored under dashboard_id, as a null value.
                putString("dashboard_id", dashboardId)
                putString("dashboard_name", dashboardCardInfo.dashboardName)
                putString("content_name", dashboardCardInfo.contentName)
            }
    )
    data class VideoProgress(
            val videoId: String,
            val dashboardId: String?,
            val dashboardCardInfo: DashboardCardInfo
    ) : AnalyticsEvent(
            eventName = "video_progress",
            eventParams = Bundle().apply {
                putString("video_id", videoId)
                putString("dashboard_id", dashboardId)
                putString("dashboard_name", dashboardCardInfo.dashboardName)
                putString("content_name", dashboardCardInfo.contentName)
            }
    )
    data class VideoStop(
            val videoId: String,
            val dashboardId: String?,
            val dashboardCardInfo: DashboardCardInfo
    ) : AnalyticsEvent(
            eventName = "video_stop",
            eventParams = Bundle().apply {
                putString("video_id", videoId)
                putString("dashboard_id", dashboardId)
                putString("dashboard_name", dashboardCardInfo.dashboardName)
                putString("content_name", dashboardCardInfo.contentName)
            }
    )
    data class VideoComplete(
            val videoId: String,
            val dashboardId: String?,
            val dashboardCardInfo: DashboardCardInfo
    ) : AnalyticsEvent(
            eventName = "video_complete",
            eventParams = Bundle().apply {
                putString("video_id", videoId)
                putString("dashboard_id", dashboardId)
                putString("dashboard_name", dashboardCardInfo.dashboardName)
                putString("content_name", dashboardCardInfo.contentName)
            }
    )

    class ViewCardProfile : AnalyticsEvent(eventName = "view_card_profile")

    class ViewCardRalmetraDashboard(cardOpenMethod: CardOpenMethod) : AnalyticsEvent(
            eventName = "view_card_ralmetra_dashboard",
            eventParams = Bundle().apply {
                putString("card_open_method", cardOpenMethod.enumValue)
            }
    ) {
        enum class CardOpenMethod(val enumValue: String) {
            SHAKE_TO_OPEN("shake_to_open"),
            ICON_TOP_BAR("icon_top_bar"),
            USEFUL_IN_SHOP_YOUR_CARD("useful_in_shop_your_card"),
            USEFUL_IN_SHOP_SECTION("useful_in_shop_section"),
            COUPON_FOR_SMILE("coupon_for_smile"),
            SHOPPING_MISSION("shopping_mission"),
            WIDGET("widget"),
            /**
             * NONE still adds card_open_method, with an empty value rather than leaving the key
             * out.
             */
            NONE("")
        }
    }

    class ViewCardRalmetraPush : AnalyticsEvent(
        eventName = "view_card_ralmetra_push"
    )
}
