package pl.com.ralmetra.centauros.basic.analytics

import android.os.Bundle
import java.util.Locale
import pl.com.ralmetra.centauros.productV2.model.SliderProduct

abstract class AnalyticsEvents {



    class SearchNoResults(
        val searchTerm: String,
        val recommendation: Boolean,
        val recommendationSearchTerm: String?
    ) : AnalyticsEvent("search_no_results", Bundle().apply {
        putString("search_term", searchTerm)
        putBoolean("recommendation", recommendation)
        /**
         * The key is only present when a recommendation term exists.
         */
        if (recommendationSearchTerm != null) {
            putString("recommendation_search_term", recommendationSearchTerm)
        }
    })


    data class SelectItem(
        val itemListId: String,
        val itemListName: String,
        val index: Int,
        val itemType: String,
        val catalog: String,
        val screenName: String? = null,
        val badges: List<String>?
    ) : AnalyticsEvent(
        "select_item",
        bundle = Bundle().apply {
            putString("item_list_name", itemListName)
            putString("item_list_id", itemListId)
            putInt("index", index)
            putString("item_type", itemType)
            putString("catalog", catalog)
            // Badges are joined with commas, so ["new", "eco"] becomes "new,eco", and a null list
            // leaves the key out.
            badges?.let {
                putString("badges", it.joinToString(","))
            }
            screenName?.let {
                putString("screen_name", it)
            }
        }
    )

    data class SelectItem2(
        val sliderProduct: SliderProduct?,
        val itemListId: String,
        val itemListName: String,
        val index: Int,
        val itemType: String,
        val catalog: String,
        val analyticsName: String? = null,
        val dashboardCardInfo: DashboardCardInfo? = null
    ) : AnalyticsEvent(
        "select_item",
        bundle = Bundle().also { bundle ->
            val itemBundles = arrayListOf<Bundle>()

            sliderProduct?.let { product ->
                itemBundles.add(Bundle().apply {
                    putString("item_id", product.id.toString())
                    // The caption's first character is title-cased in the default locale, so
                    // "Krem" and "nawilżający" become "Krem Nawilżający".
                    putString("item_name", "${product.name} ${product.caption?.replaceFirstChar { if (it.isLowerCase()) it.titlecase(Locale.getDefault()) else it.toString() }}")
                    putString("item_brand", product.brand)
                    putString("item_category", product.category)
                    // Category path parts go to item_category2, item_category3, ...
                    product.category?.split("-")?.forEachIndexed { idx, category ->
                        putString("item_category${idx + 2}", category)
                    }
                    if (product.oldPrice > 0) {
                        // This call targets the outer event bundle rather than the item bundle, so
                        // "discount" sits beside "items". For example, oldPrice 20.0 and price
                        // 15.0 give 5.0, and it is skipped when oldPrice is not above zero.
                        bundle.putDouble("discount", product.oldPrice - product.price)
                    }
                    putDouble("price", product.price)
                    putInt("index", index)

                    // An empty badge list leaves out "badge" entirely rather than putting a joined
                    // value.
                    product.badges?.takeIf { it.isNotEmpty() }?.let {
                        putString("badge", it.joinToString(",") { badge -> badge.name })
                    }
                })
            }

            // Without a slider product this still puts an empty "items" array.
            bundle.putParcelableArray("items", itemBundles.toTypedArray())
            bundle.putString("item_list_name", itemListName)
            bundle.putString("item_list_id", itemListId)
            bundle.putInt("index", index)
            bundle.putString("item_type", itemType)
            bundle.putString("catalog", catalog)
            analyticsName?.let {
                bundle.putString("analytics_name", it)
            }
            dashboardCardInfo?.let {
                bundle.putString("card_content", it.contentName)
                bundle.putString("dashboard_name", it.dashboardName)
                bundle.putString("dashboard_id", it.dashboardName)
                bundle.putString("creative_name", it.creativeName)
                bundle.putString("analytic_name", it.analyticName)
                it.creativeSlot?.let { slot ->
                    bundle.putInt("creative_slot", slot)
                }
                // These keys were already put from the constructor arguments above, so when card
                // info is present its values replace them.
                bundle.putString("item_list_name", it.itemListName)
                bundle.putString("item_list_id", it.itemListId)
                bundle.putString("promotion_title", it.promotionTitle)
                bundle.putString("promotion_subtitle", it.promotionSubtitle)
                bundle.putString("dashboard_id", it.dashboardId)
            }
        }
    )

    data class Shake(
        val userId: Int,
        val bottomSheetType: BottomSheetType,
        val screenName: String,
    ) : AnalyticsEvent("shake", Bundle().apply {
        putString("screen_name",screenName)
        putInt("user_id", userId)
        putString("bottom_sheet_type", bottomSheetType.typeName)
        putString("timestamp", AnalyticsParams.getTimestamp())
    })


    class SmileDetection : AnalyticsEvent(
        "smile_detection",
        bundle = Bundle().apply {
            putInt("smile_detected", 1)
        }
    )

    data class Share(val itemId: Int, val itemCategory: String?) : AnalyticsEvent(
        "share", bundle = Bundle().apply {
            putInt("item_id", itemId)
            // A null category is still put under its key, holding a null value.
            putString("item_category", itemCategory)
        }
    )

}
