/*
 * Builds IxleraEvent values for dashboard analytics: recommendation clicks and views, card views
 * and clicks, and the useful-in-shop tile. Each function packs its arguments into a map under
 * fixed keys, adds constant platform fields where relevant, and pairs it with a fixed event name;
 * nothing is sent here.
 */
package pl.com.ralmetra.centauros.dashboard.infrastructure.home

import pl.com.ralmetra.centauros.ixlera.model.IxleraEvent

object DashboardIxleraEvents {

    fun dashboardRecommendationClick(
        item: String,
        campaignId: String?,
        correlationId: String?,
        pageType: String = "homepage",
        dashboardId: String
    ): IxleraEvent {
        // Nullable campaignId and correlationId go into the map as null values rather than being
        // left out, so the key set is the same on every call.
        val map = mapOf(
            "item" to item,
            "campaignId" to campaignId,
            "correlationId" to correlationId,
            "pageType" to pageType,
            "platform" to "ap",
            "os" to "Android",
            "dashboard_id" to dashboardId
        )
        return IxleraEvent("recommendation.click", map)
    }

    fun dashboardRecommendationView(
        items: List<String>,
        campaignId: String?,
        correlationId: String?,
        pageType: String = "homepage",
        dashboardId: String
    ): IxleraEvent {
        val map = mapOf(
            "items" to items,
            "campaignId" to campaignId,
            "correlationId" to correlationId,
            "pageType" to pageType,
            "platform" to "ap",
            "os" to "Android",
            "dashboard_id" to dashboardId
        )
        return IxleraEvent("recommendation.view", map)
    }

    fun dashboardView(
        id: String,
        cardName: String,
        elementPosition: Int,
        pageNumber: Int? = null,
        pageId: String? = null,
        analyticName: String? = null,
        recommendedProducts: List<Int> = emptyList(),
        campaignId: String? = null
    ): IxleraEvent {
        val map = mapOf(
            "platform" to "Android",
            "dashboard_id" to id,
            "dashboard_name" to cardName,
            "dashboard_number" to elementPosition,
            "page_number" to pageNumber,
            "page_id" to pageId,
            "analytic_name" to analyticName,
            "recommendedProducts" to recommendedProducts.map { it.toString() },
            "campaignId" to campaignId
        )
        return IxleraEvent("dashboard.view", map)
    }

    fun dashboardClick(
        id: String,
        cardName: String,
        elementPosition: Int,
        fullVisible: Boolean,
        pageNumber: Int? = null,
        pageId: String? = null,
        analyticName: String? = null,
        clickedItem: Int? = null,
        campaignId: String? = null
    ): IxleraEvent {
        val map = mapOf(
            "platform" to "Android",
            "dashboard_id" to id,
            "dashboard_name" to cardName,
            "dashboard_number" to elementPosition,
            "full_visibility" to fullVisible,
            "page_number" to pageNumber,
            "page_id" to pageId,
            "analyticName" to analyticName,
            "clickedItem" to clickedItem,
            "campaignId" to campaignId
        )
        return IxleraEvent("dashboard.click", map)
    }

    fun usefulInShop(tileName: String, tileOrder: Int, tilePlacement: String): IxleraEvent {
        // Unlike the other events, no platform or OS field is added; the map holds only the three
        // tile arguments.
        val map = mapOf(
            "tile_name" to tileName,
            "tile_order" to tileOrder,
            "tile_placement" to tilePlacement
        )
        return IxleraEvent("useful_in_shop", map)
    }

}
