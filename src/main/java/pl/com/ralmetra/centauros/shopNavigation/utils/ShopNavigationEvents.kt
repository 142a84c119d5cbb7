/*
 * Defines the analytics events for in-store navigation, each a nested subclass of AnalyticsEvent
 * whose constructor passes one of the companion's name constants and builds a Bundle of string
 * parameters from its own arguments. The Bundle is filled once, during construction, so its values
 * reflect the arguments and the time at that moment. The two enums hold the typeName strings
 * written into the "decision" and "map_type" parameters. Every event adds a fixed "platform" value
 * of "Android" and a "timestamp" from AnalyticsParams.
 */
package pl.com.ralmetra.centauros.shopNavigation.utils

import android.os.Bundle
import pl.com.ralmetra.centauros.basic.analytics.AnalyticsEvent
import pl.com.ralmetra.centauros.basic.analytics.AnalyticsParams

class ShopNavigationEvents {
    companion object {
        const val STORE_NAVIGATION_OPEN = "store_navigation_open"
        const val STORE_NAVIGATION_START = "store_navigation_start"
        const val STORE_NAVIGATION_ITEM_SCAN = "store_navigation_item_scan"
        const val STORE_NAVIGATION_LOCALIZE = "store_navigation_localize"
        const val STORE_NAVIGATION_CHANGE_VIEW = "store_navigation_change_view"
        const val STORE_NAVIGATION_STATIC_MAP = "store_navigation_static_map"
        /**
         * Unlike the other names, this value has no "store_navigation_" prefix; the event carries
         * that context in its "search_location" parameter instead.
         */
        const val STORE_NAVIGATION_SEARCH_NO_RESULT = "search_no_results"
    }

    /**
     * Only typeName reaches the Bundle, as the "decision" value of ShopNavigationLocalize, so
     * changing these strings changes what is reported.
     */
    enum class DecisionType(val typeName: String) {
        GPS("Włączam GPS"),
        QR_CODE("Skanuję kod QR")
    }

    enum class MapType(val typeName: String) {
        STATIC_MAP("static_map"),
        ROUTE_MAP("route_map")
    }

    /**
     * Each instance reads AnalyticsParams.getTimestamp() when it is constructed, so create the event at
     * the moment it happens rather than ahead of time.
     */
    class ShopNavigationOpen : AnalyticsEvent(
        eventName = STORE_NAVIGATION_OPEN,
        eventParams = Bundle().apply {
            putString("platform", "Android")
            putString("timestamp", AnalyticsParams.getTimestamp())
        }
    )

    /**
     * As a data class, equals and hashCode compare only these constructor properties, not the
     * Bundle. Two instances with the same fields are equal even when their timestamps differ.
     * copy() runs the constructor again, so a copy gets a new timestamp.
     */
    data class ShopNavigationStart(
        val storeId: Int,
        val storeAddress: String,
        val itemId: String,
        val itemName: String,
        val itemBrand: String,
        val itemCategory: String,
        val itemAvailability: String?,
        val itemListName: String?,
        val screenName: String?
    ) : AnalyticsEvent(
        eventName = STORE_NAVIGATION_START,
        eventParams = Bundle().apply {
            // storeId is an Int here but a String in the other events; converting it keeps
            // "store_id" a string parameter in all of them.
            putString("store_id", storeId.toString())
            putString("store_address", storeAddress)
            putString("item_id", itemId)
            putString("item_name", itemName)
            putString("item_brand", itemBrand)
            putString("item_category", itemCategory)
            // These three are nullable. Bundle.putString accepts null, so the key is still stored,
            // with a null value, rather than left out.
            putString("item_availability", itemAvailability)
            putString("item_list_name", itemListName)
            putString("screen_name", screenName)
            putString("platform", "Android")
            putString("timestamp", AnalyticsParams.getTimestamp())
        }
    )

    data class ShopNavigationItemScan(
        val storeId: String,
        val storeAddress: String,
        val itemId: String,
        val itemName: String,
        val itemBrand: String,
        val itemCategory: String,
        val iteration: Int,
        val destinationItemId: Int,
        val screenName: String?
    ) : AnalyticsEvent(
        eventName = STORE_NAVIGATION_ITEM_SCAN,
        eventParams = Bundle().apply {
            putString("store_id", storeId)
            putString("store_address", storeAddress)
            putString("item_id", itemId)
            putString("item_name", itemName)
            putString("item_brand", itemBrand)
            putString("item_category", itemCategory)
            putString("screen_name", screenName)
            putString("platform", "Android")
            putString("timestamp", AnalyticsParams.getTimestamp())
            // "iteration" is the only parameter stored as an Int. Any other code that reads it
            // back from the Bundle must use getInt, not getString.
            putInt("iteration", iteration)
            // destinationItemId is converted to text, so an id of 42 is stored as "42", while
            // "iteration" keeps its numeric type.
            putString("destination_item_id", destinationItemId.toString())
        }
    )

    data class ShopNavigationLocalize(
        val decision: DecisionType,
        val screenName: String?
    ) : AnalyticsEvent(
        eventName = STORE_NAVIGATION_LOCALIZE,
        eventParams = Bundle().apply {
            // The enum's typeName is written, not its constant name, so QR_CODE is sent as its
            // typeName string.
            putString("decision", decision.typeName)
            putString("screen_name", screenName)
            putString("platform", "Android")
            putString("timestamp", AnalyticsParams.getTimestamp())
        }
    )

    data class ShopNavigationChangeView(
        val storeId: String,
        val storeAddress: String,
        val itemId: String,
        val itemName: String,
        val itemBrand: String,
        val itemCategory: String? = "",
        val viewType: ShopNavigationMapViewType,
        val mapType: MapType

    ) : AnalyticsEvent(
        eventName = STORE_NAVIGATION_CHANGE_VIEW,
        eventParams = Bundle().apply {
            putString("store_id", storeId)
            putString("store_address", storeAddress)
            putString("item_id", itemId)
            putString("item_name", itemName)
            putString("item_brand", itemBrand)
            // itemCategory defaults to "" only when the argument is omitted; a caller passing null
            // explicitly stores null under this key.
            putString("item_category", itemCategory)
            // viewType's typeName is read from ShopNavigationMapViewType, while mapType uses the
            // MapType enum declared above.
            putString("view_type", viewType.typeName)
            putString("map_type", mapType.typeName)

            putString("platform", "Android")
            putString("timestamp", AnalyticsParams.getTimestamp())
        }
    )

    data class ShopNavigationStaticMap(
        val storeId: String,
        val storeAddress: String,
        val itemId: String,
        val itemName: String,
        val itemBrand: String,
        val itemCategory: String? = "",
        val screenName: String?,
        val itemAvailability: String?
    ) : AnalyticsEvent(
        eventName = STORE_NAVIGATION_STATIC_MAP,
        eventParams = Bundle().apply {
            putString("store_id", storeId)
            putString("store_address", storeAddress)
            putString("item_id", itemId)
            putString("item_name", itemName)
            putString("item_brand", itemBrand)
            // As in ShopNavigationChangeView, an omitted itemCategory becomes "" and an explicit
            // null is kept as null.
            putString("item_category", itemCategory)
            putString("item_availability", itemAvailability)
            putString("screen_name", screenName)
            putString("platform", "Android")
            putString("timestamp", AnalyticsParams.getTimestamp())
        }
    )

    data class ShopNavigationSearchNoResult(
        val screenName: String?,
        val searchMethod: String,
        val searchTerm: String,
    ) : AnalyticsEvent(
        eventName = STORE_NAVIGATION_SEARCH_NO_RESULT,
        eventParams = Bundle().apply {
            putString("screen_name", screenName)
            putString("platform", "Android")
            putString("timestamp", AnalyticsParams.getTimestamp())
            // This value is fixed, so every no-result event is tagged with the same location
            // whatever screenName the caller gives.
            putString("search_location", "store_navigation")
            putString("search_method", searchMethod)
            putString("search_term", searchTerm)
        }
    )
}
