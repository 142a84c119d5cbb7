/*
 * Builds the analytics parameter Bundles for the add_to_cart and add_to_cart_fail events. Each
 * event data class computes its Bundle once, in its call to the AnalyticsEvent superclass, from a
 * SliderProduct, a screen type and optional dashboard card info. The success path nests one item
 * Bundle inside an "items" array. It takes the item list name and id from the card info, a coupon
 * headline, the screen type or explicit arguments. The failure path records a flat set of product
 * fields plus a reason.
 */
package pl.com.ralmetra.centauros.basic.analytics

import android.os.Bundle
import java.util.Locale
import pl.com.ralmetra.centauros.basic.extensions.removeEmotes
import pl.com.ralmetra.centauros.productV2.model.SliderProduct
import timber.log.Timber

object AddToCartEvents {
    /**
     * Event named add_to_cart. Its properties are read-only and are passed straight to
     * createBundle during construction, so the Bundle reflects only construction-time values.
     */
    data class AddToCart(
        val product: SliderProduct,
        val screenType: IScreenType,
        val dashboardCardInfo: DashboardCardInfo?,
        val quantity: Int,
        val userId: Int,
        val campaignId: String,
        val couponHeadline: String?,
        val productIndex: Int?,
        val itemListName: String,
        val itemListId: String

    ) : AnalyticsEvent("add_to_cart", createBundle(
        product,
        screenType,
        dashboardCardInfo,
        quantity,
        userId,
        campaignId,
        couponHeadline,
        productIndex,
        itemListName,
        itemListId
    )) {
        companion object {
            /**
             * Upper-cases only the first character, using the default locale's titlecase, and
             * keeps the rest, e.g. "bez cukru" gives "Bez cukru". A null caption comes back
             * unchanged.
             */
            private fun formatCaption(caption: String?): String? {
                caption ?: return caption

                if (caption.isEmpty()) return caption // if empty we just return the string

                val firstChar: String = if (caption[0].isLowerCase()) {
                    caption[0].titlecase(Locale.getDefault())
                } else {
                    caption[0].toString()
                }

                return firstChar + caption.substring(1)
            }

            /**
             * Fills two levels. Top-level keys describe the add action and the list context, while
             * itemBundle holds per-product fields and is wrapped in a one-element items array.
             * Which list and dashboard keys appear depends on whether dashboardCardInfo is
             * present.
             */
            private fun createBundle(
                product: SliderProduct,
                screenType: IScreenType,
                dashboardCardInfo: DashboardCardInfo?,
                quantity: Int,
                userId: Int,
                campaignId: String,
                couponHeadline: String?,
                productIndex: Int?,
                itemListName: String,
                itemListId: String

            ): Bundle {
                val bundle = Bundle()
                val productBundle = mutableListOf<Bundle>()
                var sumValue = 0.0
                bundle.putInt("quantity", quantity)
                // item_id and item_name are written here and again on the item bundle below.
                // item_name joins the name and the formatted caption with a space.
                bundle.putString("item_id", product.id.toString())

                val item_name = product.name
                val formattedCaption = formatCaption(product.caption)
                bundle.putString("item_name","$item_name $formattedCaption")

                val itemBundle = Bundle()
                itemBundle.putString("item_id", product.id.toString())
                val item_name_ = product.name
                val formattedCaption_ = formatCaption(product.caption)
                itemBundle.putString("item_name","$item_name_ $formattedCaption_")
                itemBundle.putString("item_brand", product.brand)

                itemBundle.putString("item_category", product.category)
                // Category path segments are numbered starting at item_category2
                product.category?.let {
                    // For example, category "food-dairy" adds item_category2="food" and
                    // item_category3="dairy". A category without '-' yields only item_category2,
                    // equal to the whole string.
                    it.split("-").forEachIndexed { i, category ->
                        itemBundle.putString("item_category" + (i + 2), category)
                    }
                }
                // The loyalty price wins when set, and this same price feeds both the item price
                // and the value sum.
                val price = product.loyaltyPrice ?: product.price
                itemBundle.putDouble("price", price)

                // The discount uses the regular price, not the loyalty price, e.g. 12.0 - 9.5 =
                // 2.5. It is skipped when oldPrice is zero or negative.
                if (product.oldPrice > 0.0) {
                    bundle.putDouble("discount", product.oldPrice - product.price)
                }
                itemBundle.putInt("quantity", quantity)
                productIndex?.let { itemBundle.putInt("index", it) }
                // Badge names are joined with commas and no spaces. No badge key is written for a
                // null or empty list.
                if (product.badges != null && product.badges?.isNotEmpty() ?: false)
                    itemBundle.putString(
                        "badge",
                        product.badges?.joinToString(",") { it.name })

                productBundle.add(itemBundle)
                // With a single product, value is price times quantity, e.g. 4.5 * 2 = 9.0.
                sumValue += price * quantity

                bundle.putParcelableArray(
                    "items",
                    productBundle.toTypedArray()
                )
                bundle.putString(
                    "currency", "PLN"
                )
                bundle.putInt("user_id", userId)
                // The card-specific keys, including value and timestamp, are written only when
                // card info exists.
                if (dashboardCardInfo != null) {
                    bundle.putString(
                        "card_content",
                        dashboardCardInfo.contentName
                    )
                    bundle.putDouble("value", sumValue)
                    bundle.putString(
                        "timestamp",
                        AnalyticsParams.getTimestamp()
                    )
                    bundle.putString(
                        "dashboard_name",
                        dashboardCardInfo.dashboardName
                    )
                    bundle.putString(
                        "dashboard_id",
                        dashboardCardInfo.dashboardName
                    )
                    bundle.putString(
                        "creative_name",
                        dashboardCardInfo.creativeName
                    )
                    bundle.putString(
                        "analytic_name",
                        dashboardCardInfo.analyticName
                    )
                    bundle.putString("campaign_id", campaignId)
                    bundle.putString(
                        "promotion_title",
                        dashboardCardInfo.promotionTitle
                    )
                    bundle.putString(
                        "promotion_subtitle",
                        dashboardCardInfo.promotionSubtitle
                    )
                    // Overwrites the dashboard_id written earlier from dashboardName, so the
                    // stored value is dashboardId.
                    bundle.putString(
                        "dashboard_id",
                        dashboardCardInfo.dashboardId
                    )

                    // Picks the list name in this order: the card's itemListName with emotes
                    // removed; then, for a COUPON screen with a non-empty headline, the lowercased
                    // type name, "-", and the headline as given, e.g. "Coupon" and "Weekend" give
                    // "coupon-Weekend"; otherwise the lowercased type name alone.
                    val val_itemListName = dashboardCardInfo.itemListName?.let {
                        it.removeEmotes()
                    } ?: if (!couponHeadline.isNullOrEmpty() && screenType == ScreenType.COUPON) {
                        (screenType.typeName.lowercase() + "-" + couponHeadline)
                    } else {
                        (screenType.typeName.lowercase())
                    }

                    bundle.putString(
                        "item_list_name",
                        val_itemListName
                    )

                    // The list id falls back to the lowercased screen type id when the card has
                    // none.
                    if (dashboardCardInfo.itemListId !=null)
                    {
                        bundle.putString(
                            "item_list_id",
                            dashboardCardInfo.itemListId
                        )
                    }
                    else
                    {
                        bundle.putString(
                            "item_list_id",
                            screenType.typeId.lowercase()
                        )

                    }
                }else {
                    // Without card info, the list keys are added only when both arguments are
                    // non-empty. Otherwise the bundle has no item_list_id or item_list_name.
                    if (itemListId.isNotEmpty() && itemListName.isNotEmpty()) {
                        bundle.putString(
                            "item_list_id",
                            itemListId
                        )
                        bundle.putString(
                            "item_list_name",
                            itemListName.removeEmotes()
                        )

                    }
                }
                // Logs every key and its value at info level through Timber before returning.
                for (key in bundle.keySet()) {
                    Timber.i("AddToCart key: ${key}: ${ bundle[key]}" )
                }
                return bundle
            }
        }
    }
    /**
     * Builds the add_to_cart_fail parameters for AddToCartFail. Unlike the success path, it uses
     * the regular price only, repeats the full category string in all three category keys and
     * stores quantity as a double.
     */
    private fun createFailBundle(
        product: SliderProduct,
        screenType: IScreenType,
        dashboardCardInfo: DashboardCardInfo?,
        quantity: Int,
        userId: Int,
        failReason: String
    ): Bundle {
        val bundle = Bundle()
        val productBundle = mutableListOf<Bundle>()

        val itemBundle = Bundle()
        itemBundle.putString("item_id", product.id.toString())
        itemBundle.putString("item_name", product.name +" " + product.caption)
        itemBundle.putString("item_brand", product.brand)
        itemBundle.putString("item_category", product.category)
        itemBundle.putString("item_category2", product.category)
        itemBundle.putString("item_category3", product.category)
        itemBundle.putDouble("price", product.price)
        itemBundle.putDouble("quantity", quantity.toDouble())
        // joinToString without a separator argument uses ", ". Null badges store a null value
        // under the key.
        itemBundle.putString("badge", product.badges?.joinToString {it -> it.name  })

        productBundle.add(itemBundle)
        bundle.putParcelableArray(
            "items",
            productBundle.toTypedArray()
        )
        bundle.putString("screen_name", screenType.typeName.lowercase())
        bundle.putString("currency","PLN")
        bundle.putString("platform", "Android")
        bundle.putInt("user_id", userId)
        bundle.putString("fail_reason", failReason)
        // The dashboard keys hold null values when no card info is given.
        bundle.putString("dashboard_name", dashboardCardInfo?.dashboardName)
        bundle.putString("card_content", dashboardCardInfo?.contentName)

        return bundle
    }

    /**
     * Event named add_to_cart_fail, whose Bundle comes from createFailBundle at construction.
     */
    data class AddToCartFail(
        val product: SliderProduct,
        val screenType: IScreenType,
        val dashboardCardInfo: DashboardCardInfo?,
        val quantity: Int,
        val userId: Int,
        val failReason: String
    ): AnalyticsEvent("add_to_cart_fail", createFailBundle(product, screenType, dashboardCardInfo, quantity, userId, failReason))

}
