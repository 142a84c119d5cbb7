/*
 * Builds the parameter Bundles for two favourites analytics events. Each Bundle is computed in its
 * data class's superclass constructor call, so the event name and payload are fixed when the event
 * is created. The single-product event writes event-level fields first, then a one-element "items"
 * array describing the product, then list or dashboard context. The bulk event writes comma-joined
 * ids and the screen name.
 */
package pl.com.ralmetra.centauros.basic.analytics

import android.os.Bundle
import java.util.Locale
import pl.com.ralmetra.centauros.productV2.model.SliderProduct

object AddToWishlistEvents {
    data class AddToFavorites(
        val product: SliderProduct,
        val screenType: IScreenType,
        val dashboardCardInfo: DashboardCardInfo?,
        val userId: Int,
        val index: Int,
        val analyticName: String?,
        val badges: List<String>?,
        val itemListName: String,
        val itemListId: String,
    ) : AnalyticsEvent(
        "add_to_wishlist",
        buildParams(
            product,
            screenType,
            dashboardCardInfo,
            userId,
            index,
            analyticName,
            badges,
            itemListName,
            itemListId
        )
    ) {
        companion object {
            /**
             * This lives in the companion because it runs as a superclass constructor argument,
             * before instance properties exist, so every value has to be passed in.
             */
            private fun buildParams(
                product: SliderProduct,
                screenType: IScreenType,
                dashboardCardInfo: DashboardCardInfo?,
                userId: Int,
                index: Int,
                analyticName: String?,
                badges: List<String>?,
                itemListName: String,
                itemListId: String,
            ): Bundle = Bundle().apply params@{
                // The params@ label lets code inside item.apply below write to this outer event
                // bundle, while unqualified puts there go to item.
                val item = Bundle()
                val items = mutableListOf<Bundle>()
                putInt("user_id", userId)
                putString("timestamp", AnalyticsParams.getTimestamp())
                // The key is omitted when the argument is null, and when dashboardCardInfo is
                // present its own analyticName overwrites this key further down.
                if (analyticName != null) {
                    putString(
                        "analytic_name",
                        analyticName
                    )
                }
                putString("currency", "PLN")

                item.apply {
                    putInt("index", index)
                    putString("item_id", product.id.toString())
                    putString("item_name", product.name + " " + product.caption)
                    putString("item_brand", product.brand)
                    putString("item_category", product.category)
                    // item_category keeps the full string, and each dash-separated part is
                    // numbered from 2. So "Shoes-Men-Sport" yields item_category2 "Shoes",
                    // item_category3 "Men" and item_category4 "Sport", while a null category adds
                    // no numbered keys.
                    product.category?.let { category ->
                        category.split("-").forEachIndexed { i, s ->
                            putString("item_category${i + 2}", s)
                        }
                    }
                    // The loyalty price is reported when it is set, otherwise the regular price.
                    putDouble("price", product.loyaltyPrice ?: product.price)
                    // The discount belongs to the event parameters, not to the item
                    if (product.oldPrice > 0) this@params.putDouble(
                        "discount",
                        product.oldPrice - product.price
                    )
                    putDouble("price", product.loyaltyPrice ?: product.price)
                    // Locale.ROOT keeps lowercasing independent of the device locale.
                    putString("item_list_id", screenType.typeId.lowercase(Locale.ROOT))
                    putString("item_list_name", screenType.typeName.lowercase(Locale.ROOT))
                    // A list of "new" and "promo" becomes "new,promo", and null leaves the key
                    // out.
                    if (badges != null) {
                        putString("badges", badges.joinToString(","))
                    }
                }
                items.add(item)

                putParcelableArray("items", items.toTypedArray())

                // Dashboard context takes precedence over the explicit list arguments. Those
                // arguments are written only when both are non-empty, and otherwise no event-level
                // list keys are added.
                if (dashboardCardInfo != null) {
                    putString("card_content", dashboardCardInfo.contentName)
                    putString("dashboard_name", dashboardCardInfo.dashboardName)
                    putString("dashboard_id", dashboardCardInfo.dashboardName)
                    putString("creative_name", dashboardCardInfo.creativeName)
                    putString("analytic_name", dashboardCardInfo.analyticName)
                    // creative_slot is added only when the slot is non-null.
                    dashboardCardInfo.creativeSlot?.let { putInt("creative_slot", it) }
                    putString("item_list_name", dashboardCardInfo.itemListName)
                    putString("item_list_id", dashboardCardInfo.itemListId)
                    putString("promotion_title", dashboardCardInfo.promotionTitle)
                    putString("promotion_subtitle", dashboardCardInfo.promotionSubtitle)
                    putString("dashboard_id", dashboardCardInfo.dashboardId)
                } else if (itemListId.isNotEmpty() && itemListName.isNotEmpty()) {
                    putString("item_list_id", itemListId)
                    putString("item_list_name", itemListName)
                }
            }
        }
    }

    data class AddToFavoritesBulk(
        val itemIds: List<Int>,
        val screenType: IScreenType,
    ) : AnalyticsEvent(
        "add_to_favourites_bulk",
        buildParams(itemIds, screenType),
    ) {
        companion object {
            private fun buildParams(
                itemIds: List<Int>,
                screenType: IScreenType,
            ): Bundle = Bundle().apply {
                // An empty list yields an empty string, and ids are not deduplicated.
                putString("item_ids", itemIds.joinToString(","))
                // The raw typeName is sent here, not lowercased as in the single-product event.
                putString("screen_type", screenType.typeName)
            }
        }
    }
}
