package pl.com.ralmetra.centauros.basic.analytics

import android.os.Bundle
import pl.com.ralmetra.centauros.basic.Const
import pl.com.ralmetra.centauros.basket.model.RecommendedContainer

// Analytics event classes. Each one builds its analytics bundle and passes it to its AnalyticsEvent base.
sealed class AnalyticsEvents {

    data class ViewItemListBasket(val item: RecommendedContainer) : AnalyticsEvent(
        "view_item_list",
        Bundle().apply {
            /**
             * Each product becomes its own Bundle in this array, so an empty product list sends an
             * empty items array.
             */
            putParcelableArray(
                "items",
                item
                    .products
                    .map {
                        Bundle().apply {
                            // This event sends item_id as a String, while the single-item events
                            // below send it as an Int.
                            putString("item_id", it.id.toString())
                            putString("item_name", "${it.name} ${it.caption}")
                            putString("item_brand", it.brand)
                            // The full category string stays in item_category, and the split below
                            // adds one key per level. For example, "a-b" gives item_category2 "a"
                            // and item_category3 "b". A category without "-" repeats itself as
                            // item_category2, and a null category adds no level keys.
                            putString("item_category", it.category)
                            // Category levels become item_category2, item_category3, ...
                            it.category?.split("-")?.forEachIndexed { index, cat ->
                                putString("item_category" + (index + 2), cat)
                            }
                            putDouble("price", it.price)
                        }
                    }
                    .toTypedArray()
            )

            putString("item_list_name", item.label)
            putString("item_list_id", item.campaignID)
        }
    )

    data class ViewItemPhotos(
        val itemId: Int,
        val itemCategory: String?,
        val price: Double,
    ) : AnalyticsEvent("view_item_photos", Bundle().apply {
        putInt("item_id", itemId)
        putString("item_category", itemCategory)
        putDouble("price", price)
    })

    data class ViewItemReviews(
        val itemId: Int,
        val itemCategory: String?,
        val price: Double,
    ) : AnalyticsEvent("view_item_reviews", Bundle().apply {
        putInt("item_id", itemId)
        putString("item_category", itemCategory)
        putDouble("price", price)
    })

    data class ViewItemReviewsMore(
        val itemId: Int,
        val itemCategory: String?,
        val price: Double,
    ) : AnalyticsEvent("view_item_reviews_more", Bundle().apply {
        putInt("item_id", itemId)
        putString("item_category", itemCategory)
        putDouble("price", price)
    })

    data class ViewItemRichContent(
        val itemId: Int,
        val itemName: String,
        val itemCategory: String?,
        val price: Double,
    ) : AnalyticsEvent("view_item_rich_content", Bundle().apply {
        putInt("item_id", itemId)
        putString("item_name", itemName)
        putString("item_category", itemCategory)
        // The currency is fixed for every rich-content view and does not come from the product.
        putString("currency", "PLN")
        putDouble("price", price)
    })

    data class ViewItemSuggestedProduct(
        val itemId: Int,
        val itemName: String?,
    ) : AnalyticsEvent("view_item_suggested_product", Bundle().apply {
        putInt("item_id", itemId)
        // The name is sent under slider_name, not item_name.
        putString("slider_name", itemName)
    })

    data class ViewItemTab(
        val itemId: Int,
        val index: Int,
        val tabName: String,
        val itemName: String,
        val itemBrand: String,
    ) : AnalyticsEvent("view_item_tab_click", Bundle().apply {
        putInt("item_id", itemId)
        putInt("index", index)
        putString("tab_name", tabName)
        putString("item_name", itemName)
        putString("item_brand", itemBrand)
    })

    /**
     * This event has no parameters, so no Bundle is built.
     */
    class ViewNotifications : AnalyticsEvent("view_notifications")

    class ViewProductCatalog : AnalyticsEvent("view_product_catalog")

    data class ViewSearchResult(
        val searchText: String,
        val uniqueSearchTerm: Int,
    ) : AnalyticsEvent("view_search_results", Bundle().apply {
        putString("search_term", searchText)
        putInt("unique_search_term", uniqueSearchTerm)
    })

    data class WrongEan(val ean: String) : AnalyticsEvent("scan_wrong_barcode", Bundle().apply {
        // Device info goes with each wrong-barcode scan so failures can be grouped by device.
        putString("device_info", Const.DEVICE_INFO)
        putString("product_ean", ean)
    })
}
