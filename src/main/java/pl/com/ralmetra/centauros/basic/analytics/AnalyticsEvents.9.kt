package pl.com.ralmetra.centauros.basic.analytics

import android.os.Bundle
import pl.com.ralmetra.centauros.basket.model.CartItem
import pl.com.ralmetra.centauros.productV2.model.Product

// Analytics event types; each one builds the parameter bundle that is sent with its event name.
abstract class AnalyticsEvents {

    data class ViewCart(val userId: Int, val products: List<CartItem>) :
        AnalyticsEvent(eventName = "view_cart", params = Bundle().apply {
            putParcelableArray("items", AnalyticsParams.getItems(products))
            putInt("user_id", userId)
            putString("currency", "PLN")
            /**
             * Cart value is the sum of each item's displayed total price; an empty cart sends 0.0.
             */
            putDouble("value", products.sumOf { it.price.displayPrice.totalPrice })
            putString("timestamp", AnalyticsParams.timestamp)
        })

    data class ViewCategory(
        val itemCategory: String?,
    ) : AnalyticsEvent(
        eventName = "view_category",
        params = Bundle().apply {
            putString("item_category", itemCategory)
        }
    )

    data class ViewContent(
        val contentId: Int,
        val contentName: String?,
        val dashboardId: String,
        val cardName: String = "",
    ) : AnalyticsEvent(
        eventName = "view_content",
        params = Bundle().apply {
            putInt("content_id", contentId)
            putString("content_name", contentName)
            putString("dashboard_id", dashboardId)
            putString("dashboard_name", cardName)
        }
    )

    data class ViewCoupon(
        val couponId: Int,
        val couponName: String?,
        val itemCategory: String?,
    ) : AnalyticsEvent(
        eventName = "view_coupon",
        params = Bundle().apply {
            // Coupon ID is sent as a string, while the other events send integer IDs.
            putString("coupon_id", couponId.toString())
            putString("coupon_name", couponName)
            putString("item_category", itemCategory)
        }
    )

    data class ViewItem(
        val item: Product,
        val price: Double,
        val badges: List<String>?,
    ) : AnalyticsEvent(
        eventName = "view_item",
        params = Bundle().apply {
            putParcelableArray(
                "items", arrayListOf<Bundle>(Bundle().apply {
                    putString("item_id", item.id.toString())
                    // If the caption is null, string concatenation writes it as the text "null".
                    putString("item_name", item.name + " " + item.caption)
                    putString("item_brand", item.brand)
                    putString("item_category", item.category)
                    // All three category levels carry the same top-level category.
                    putString("item_category2", item.category)
                    putString("item_category3", item.category)
                    putDouble("price", item.price)
                    // The badges key is left out when the list is null; an empty list sends an
                    // empty string.
                    badges?.let {
                        putString("badges", it.joinToString(","))
                    }
                }).toTypedArray()
            )
            // This event-level price comes from the constructor argument and can differ from the
            // item's own price above.
            putDouble("price", price)
            putString("currency", "PLN")
        }
    )

    data class ViewItemAvailability(
        val itemId: Int,
        val itemCategory: String?,
        val price: Double,
    ) : AnalyticsEvent(
        eventName = "view_item_availability",
        params = Bundle().apply {
            putInt("item_id", itemId)
            putString("item_category", itemCategory)
            putDouble("price", price)
        }
    )
}
