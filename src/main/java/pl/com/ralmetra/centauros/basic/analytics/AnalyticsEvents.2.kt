package pl.com.ralmetra.centauros.basic.analytics

import android.os.Bundle
import java.util.Locale
import pl.com.ralmetra.centauros.basket.model.CartItem
import pl.com.ralmetra.centauros.checkoutV6.model.AnalyticsInfoCheckout

// Holds nested analytics event classes for checkout, navigation and campaign tracking,
// each passing its bundle to AnalyticsEvent.
abstract class AnalyticsEvents {

    class BottomNavClick(clickElement: String) : AnalyticsEvent("bottom_navigation_click", Bundle().apply {
        putString("click_element", clickElement)
    })

    data class CampaignDetails(val medium: String, val source: String, val campaign: String) : AnalyticsEvent("campaign_details", Bundle().apply {
        putString("medium", medium)
        putString("source", source)
        putString("campaign", campaign)
    })

    /**
     * This uses the same event name as CheckoutAddAddressBegin, but also sends platform, so both
     * report under one name.
     */
    data class CheckoutAddAddressBeginOld(val userId: Int): AnalyticsEvent("checkout_add_address_begin", Bundle().apply {
        putInt("user_id", userId)
        putString("platform", "Android")
        // The bundle is built once, when the event is constructed, so the timestamp is read at
        // that moment.
        putString("timestamp", AnalyticsParams.timestamp)
    })

    data class CheckoutAddAddressOld(val userId: Int): AnalyticsEvent("checkout_add_address", Bundle().apply {
        putInt("user_id", userId)
        putString("platform", "Android")
        putString("timestamp", AnalyticsParams.timestamp)
    })

    class CheckoutChangeContactInfoOld(val userId: Int) : AnalyticsEvent("checkout_change_contact_info", Bundle().apply {
        putInt("user_id", userId)
        putString("platform", "Android")
        putString("timestamp", AnalyticsParams.timestamp)
    })

    data class BrandClick(val brand: String, val location: String, val itemId: Int) : AnalyticsEvent("brand_click", Bundle().apply {
        putString("brand", brand)
        putString("location", location)
        putInt("item_id", itemId)
    })

    class CheckoutAddCardInfoOld(val userId: Int, val useType: UseType): AnalyticsEvent("checkout_add_card_info", Bundle().apply {
        putInt("user_id", userId)
        putString("platform", "Android")
        putString("use_type", useType.typeName)
    })

    /**
     * The value is passed in by the caller and is not summed from products.
     */
    data class BeginCheckout(val userId: Int, val products: List<CartItem>, val value: Double): AnalyticsEvent(
        name = "begin_checkout",
        parameters = Bundle().apply {

            val itemsBundleArray = products.map { product ->
                Bundle().apply {
                    putString("item_id", product.id.toString())
                    //capitalize first letter of caption
                    var caption: String? = product.caption
                    if (caption != null && caption.isNotEmpty()) {
                        // Only the first character changes, using the default locale, and the rest
                        // of the caption stays as it is.
                        caption = caption.replaceFirstChar {
                            if (it.isLowerCase()) it.titlecase(
                                Locale.getDefault()
                            ) else it.toString()
                        }
                    }
                    putString("item_name", product.name + " " + caption)
                    putString("item_brand", product.brand)
                    putString("item_category", product.category)
                    // The full category string goes to item_category, and each "-"-separated level
                    // goes to a numbered key starting at 2. For example, "a-b" gives
                    // item_category2="a" and item_category3="b".
                    product.category?.split("-")?.forEachIndexed { index, categoryLevel ->
                        putString("item_category${index + 2}", categoryLevel)
                    }
                    // A null old price counts as 0.0, so discount is only sent when an old price
                    // is present and positive.
                    if ((product.price.displayPrice.totalOldPrice ?: 0.0) > 0.0) {
                        // The discount is per unit because the prices are totals for the line. For
                        // example, an old total of 30.0, a total of 24.0 and a quantity of 3 give
                        // 2.0.
                        putDouble("discount", ((product.price.displayPrice.totalOldPrice ?: 0.0) - product.price.displayPrice.totalPrice) / product.quantity)
                    }
                    // This turns the line total into a unit price. For example, 24.0 over quantity
                    // 3 gives 8.0.
                    putDouble("price", product.price.displayPrice.totalPrice / product.quantity)
                    putInt("quantity", product.quantity)
                }
            }.toTypedArray()

            putInt("user_id", userId)
            putString("currency", "PLN")
            putDouble("value", value)
            putParcelableArray("items", itemsBundleArray)
            putString("timestamp", AnalyticsParams.timestamp)
        }
    )

    /**
     * Unlike CheckoutAddCardInfoOld, this sends no platform field.
     */
    class CheckoutAddCardInfo(val data: AnalyticsInfoCheckout): AnalyticsEvent(
        name = "checkout_add_card_info",
        parameters = Bundle().apply {
            putInt("user_id", data.userId)
            putString("use_type", data.useType.typeName)
        }
    )

    data class CheckoutAddAddressBegin(val data: AnalyticsInfoCheckout) : AnalyticsEvent(
        name = "checkout_add_address_begin",
        parameters = Bundle().apply {
            putInt("user_id", data.userId)
            putString("timestamp", AnalyticsParams.timestamp)
        }
    )

    data class CheckoutAddAddress(val data: AnalyticsInfoCheckout) : AnalyticsEvent(
        name = "checkout_add_address",
        parameters = Bundle().apply {
            putInt("user_id", data.userId)
            putString("timestamp", AnalyticsParams.timestamp)
        }
    )

    class CheckoutChangeContactInfo(data: AnalyticsInfoCheckout) : AnalyticsEvent(
        name = "checkout_change_contact_info",
        parameters = Bundle().apply {
            putInt("user_id", data.userId)
            putString("timestamp", AnalyticsParams.timestamp)
        }
    )

    data class CheckoutChangeContactInfoBegin(val data: AnalyticsInfoCheckout) : AnalyticsEvent(
        name = "checkout_change_contact_info_begin",
        parameters = Bundle().apply {
            putInt("user_id", data.userId)
            putString("timestamp", AnalyticsParams.timestamp)
        }
    )

    class CheckoutAddGitCard(val data: AnalyticsInfoCheckout, val giftCardId: Int, val giftCardValue: Double) : AnalyticsEvent(
        name = "checkout_add_gift_card",
        parameters =  Bundle().apply {
            putInt("user_id", data.userId)
            putString("timestamp", AnalyticsParams.timestamp)
            putDouble("gift_card_value", giftCardValue)
            putInt("gift_card_id", giftCardId)
        }
    )
}
