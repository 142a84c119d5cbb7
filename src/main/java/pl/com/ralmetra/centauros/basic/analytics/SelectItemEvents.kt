/*
 * Builds Bundle payloads for two "select_item" analytics event variants. Each is a data class
 * whose companion createBundle runs inside the AnalyticsEvent supertype call, so the bundle is
 * fixed when the object is constructed. SelectItem sends flat list fields. SelectItem2 also nests
 * at most one product bundle in an "items" array and lets dashboard card data override the list
 * fields.
 */
package pl.com.ralmetra.centauros.basic.analytics

import android.os.Bundle
import pl.com.ralmetra.centauros.productV2.model.SliderProduct
import java.util.Locale

object SelectItemEvents {

    /**
     * Flat variant: screenName and badges are optional, and their keys are left out of the bundle
     * when null.
     */
    data class SelectItem(
        val itemListId: String,
        val itemListName: String,
        val index: Int,
        val itemType: String,
        val catalog: String,
        val screenName: String? = null,
        val badges: List<String>?
    ) : pl.com.ralmetra.centauros.basic.analytics.AnalyticsEvent("select_item", createBundle(
        itemListId,
        itemListName,
        index,
        itemType,
        catalog,
        screenName,
        badges
    )) {
        companion object {
            /**
             * Lives in the companion so the supertype constructor call can use it before the
             * instance exists.
             */
            private fun createBundle(
                itemListId: String,
                itemListName: String,
                index: Int,
                itemType: String,
                catalog: String,
                screenName: String?,
                badges: List<String>?
            ): Bundle {
                val bundle = Bundle()
                bundle.putString("item_list_name", itemListName)
                bundle.putString("item_list_id", itemListId)
                bundle.putInt("index", index)
                bundle.putString("item_type", itemType)
                bundle.putString("catalog", catalog)
                // An empty badges list still puts "badges" as an empty string, unlike SelectItem2,
                // which skips empty lists; ["new","promo"] gives "new,promo".
                badges?.also { badges ->
                    bundle.putString("badges", badges.joinToString(","))
                }
                screenName?.also { screenName ->
                    bundle.putString("screen_name", screenName)
                }
                return bundle
            }
        }
    }

    /**
     * Product variant: sliderProduct, analyticsName and dashboardCardInfo are all optional; a null
     * product yields an empty items array rather than no key.
     */
    data class SelectItem2(
        val sliderProduct: SliderProduct?,
        val itemListId: String,
        val itemListName: String,
        val index: Int,
        val itemType: String,
        val catalog: String,
        val analyticsName: String? = null,
        val dashboardCardInfo: DashboardCardInfo? = null
    ) : AnalyticsEvent("select_item", createBundle(sliderProduct, itemListId, itemListName, index, itemType, catalog, analyticsName, dashboardCardInfo)) {
        companion object {
            private fun createBundle(
                sliderProduct: SliderProduct?,
                itemListId: String,
                itemListName: String,
                index: Int,
                itemType: String,
                catalog: String,
                analyticsName: String?,
                dashboardCardInfo: DashboardCardInfo?
            ): Bundle {
                val bundle = Bundle()
                // Holds zero or one product bundle, sent as the Parcelable array under "items".
                val items = ArrayList<Bundle>()

                sliderProduct?.also { product ->
                    val productBundle = Bundle()
                    productBundle.putString("item_id", "${product.id}")

                    // Appends the caption with its first character title-cased in the default
                    // locale, e.g. name "Milk" and caption "fresh" give "Milk Fresh"; without a
                    // caption only the name is used.
                    val itemName =
                        product.caption?.let { caption -> product.name + " " + caption.replaceFirstChar { if (it.isLowerCase()) it.titlecase(Locale.getDefault()) else it.toString() } } ?: product.name
                    productBundle.putString("item_name", itemName)

                    productBundle.putString("item_brand", product.brand)
                    productBundle.putString("item_category", product.category)
                    // Category parts are numbered from item_category2 onwards
                    val categoriesOrdered = product.category?.split("-")
                    // For category "dairy-cheese" this puts item_category2 = "dairy" and
                    // item_category3 = "cheese", while item_category keeps the whole string.
                    categoriesOrdered?.forEachIndexed { position, s ->
                        productBundle.putString("item_category${position + 2}", s)
                    }

                    // The loyalty price wins when present; otherwise the regular price is sent.
                    productBundle.putDouble("price", product.loyaltyPrice ?: product.price)

                    productBundle.putInt("index", index)

                    // Badge names are comma-joined; a null or empty list leaves the "badge" key
                    // out.
                    product.badges?.also { badges ->
                        if (badges.isNotEmpty()) {
                            productBundle.putString("badge", badges.joinToString(",") { it.name })
                        }
                    }

                    items.add(productBundle)
                }

                // Put even when sliderProduct is null, in which case the array is empty.
                bundle.putParcelableArray("items", items.toTypedArray())
                bundle.putString("item_list_name", itemListName)
                bundle.putString("item_list_id", itemListId)
                bundle.putInt("index", index)
                bundle.putString("item_type", itemType)
                bundle.putString("catalog", catalog)
                analyticsName?.also { analyticsName ->
                    bundle.putString("analytic_name", analyticsName)
                }

                // also returns its receiver, so the run branch executes only when
                // dashboardCardInfo is null; when the card is present, its values are put after
                // the earlier keys and replace item_list_name, item_list_id and analytic_name.
                dashboardCardInfo?.also { dashboardCardInfo ->
                    bundle.putString("card_content", dashboardCardInfo.contentName)
                    bundle.putString("dashboard_name", dashboardCardInfo.dashboardName)
                    bundle.putString("dashboard_id", dashboardCardInfo.dashboardName)
                    bundle.putString("creative_name", dashboardCardInfo.creativeName)
                    bundle.putString("analytic_name", dashboardCardInfo.analyticName)
                    // creative_slot is omitted when the card has no slot.
                    dashboardCardInfo.creativeSlot?.also { creativeSlot ->
                        bundle.putInt("creative_slot", creativeSlot)
                    }
                    bundle.putString("item_list_name", dashboardCardInfo.itemListName)
                    bundle.putString("item_list_id", dashboardCardInfo.itemListId)
                    bundle.putString("promotion_title", dashboardCardInfo.promotionTitle)
                    bundle.putString("promotion_subtitle", dashboardCardInfo.promotionSubtitle)
                    bundle.putString("dashboard_id", dashboardCardInfo.dashboardId)
                } ?: run {
                    if (itemListId.isNotEmpty() && itemListName.isNotEmpty()) {
                        bundle.putString("item_list_id", itemListId)
                        bundle.putString("item_list_name", itemListName)
                    }
                }

                return bundle
            }
        }
    }
}
