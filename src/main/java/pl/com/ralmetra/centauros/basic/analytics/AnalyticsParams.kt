/*
 * Holds the event-name strings used for analytics logging and turns cart, order-history and
 * availability records into arrays of Bundles keyed with FirebaseAnalytics.Param item keys, ready
 * to attach to those events. Every member sits in the companion object, so callers use it
 * statically and no state is kept between calls. The item helpers share one pattern: one Bundle
 * per input element, in input order, collected and returned as an array. An empty list gives an
 * empty array. They differ only in which fields they read and how price and quantity are worked
 * out. getTimestamp is independent of the rest and formats the current time.
 */
package pl.com.ralmetra.centauros.basic.analytics

import android.os.Bundle
import com.google.firebase.analytics.FirebaseAnalytics
import pl.com.ralmetra.centauros.basket.model.CartItem
import pl.com.ralmetra.centauros.checkoutV6.model.ProductAvailability
import pl.com.ralmetra.centauros.orderHistory.details.model.Product
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

/**
 * Never needs an instance; all behaviour lives in the companion object.
 */
class AnalyticsParams {
    companion object {
        // Default collection
        const val click = "click"
        /**
         * Each value below is the exact string that ends up in the analytics data, so renaming a
         * constant is harmless but changing its value starts a new, separate event name.
         */
        const val video_start = "video_start"
        const val video_progress = "video_progress"
        const val video_stop = "video_stop"
        const val video_complete = "video_complete"

        const val view_item_list = "view_item_list"
        const val select_promotion = "select_promotion"
        const val view_promotion = "view_promotion"
        const val view_item = "view_item"
        const val view_item_photos = "view_item_photos"
        const val view_item_reviews = "view_item_reviews"
        const val view_item_reviews_more = "view_item_reviews_more"
        const val view_item_rich_content = "view_item_rich_content"
        const val view_item_suggested_product = "view_item_suggested_product"
        const val view_item_tab_click = "view_item_tab_click"
        const val view_item_availability = "view_item_availability"
        const val number_of_results = "number_of_results"
        const val search = "search"
        const val search_no_results = "search_no_results"
        const val useful_in_shop = "useful_in_shop"
        const val useful_in_shop_open = "useful_in_shop_open"
        const val ralmetra_go_purchase = "ralmetra_go_purchase"

        const val filter_price = "filter_price"
        const val filter_brand = "filter_brand"
        const val filter_status = "filter_status"
        const val filter_categories = "filter_categories"
        const val filter_rating = "filter_rating"
        const val filter_sorting = "filter_sorting"
        const val filter_tag = "filter_tag"
        const val filter_detailed = "filter_detailed"
        const val share = "share"
        const val brand_click = "brand_click"
        const val search_coupon = "search_coupon"
        const val activate_coupon = "activate_coupon"
        const val search_barcode = "search_barcode"
        const val scan_wrong_barcode = "scan_wrong_barcode"
        const val ralmetra_go_transaction = "ralmetra_go_transaction"
        const val ralmetra_go_fab_open = "ralmetra_go_fab_open"
        const val ralmetra_go_enter_cart = "ralmetra_go_enter_cart"
        const val ralmetra_go_item_scan = "ralmetra_go_item_scan"
        const val ralmetra_go_payment_method = "ralmetra_go_payment_method"
        const val ralmetra_go_localize = "ralmetra_go_localize"
        /**
         * The constant name is upper case but the logged value stays in the same lower snake_case
         * as the others.
         */
        const val SMILE_DETECTION = "smile_detection"

        // Cart
        const val add_to_cart = "add_to_cart"
        const val add_to_cart_fail = "add_to_cart_fail"
        /**
         * The value differs from add_to_cart in spelling and casing, so the two are logged as two
         * distinct events.
         */
        const val add_to_cart_fb = "AddToCart"
        const val remove_from_cart = "remove_from_cart"
        const val view_cart = "view_cart"
        const val begin_checkout = "begin_checkout"
        const val add_shipping_info = "add_shipping_info"
        const val add_payment_info = "add_payment_info"
        const val purchase = "purchase"
        /**
         * The value differs from purchase in casing, so the two are logged as two distinct events.
         */
        const val purchase_fb = "Purchase"
        const val refund = "refund"
        const val view_coupon = "view_coupon"

        // Home page
        const val view_content = "view_content"
        const val badge_click = "badge_click"
        const val view_category = "view_category"
        const val view_product_catalog = "view_product_catalog"
        const val multiple_baner_click = "multiple_baner_click"

        // Profile top buttons
        const val view_notifications = "view_notifications"

        // Profile payment
        const val profile_payment_card_list_open = "profile_payment_card_list_open"
        const val profile_payment_add_card_form_open = "profile_payment_add_card_form_open"
        /**
         * The logged value omits the add_card part that appears in the constant name, and the
         * value is what gets recorded.
         */
        const val profile_payment_add_card_positive_authorization = "profile_payment_positive_authorization"
        const val profile_payment_add_card_action = "profile_payment_add_card_action"

        // Profile cards
        const val view_card_profile = "view_card_profile"
        const val view_card_ralmetra_push = "view_card_ralmetra_push"
        const val view_card_ralmetra_dashboard = "view_card_ralmetra_dashboard"

        // Profil - Checkout
        const val checkout_select_payment = "checkout_select_payment"
        const val checkout_online_payment_details = "checkout_online_payment_details"
        const val checkout_use_gift_card = "checkout_use_gift_card"
        const val checkout_add_gift_card = "checkout_add_gift_card"
        const val checkout_invoice = "checkout_invoice"
        const val checkout_change_contact_info_begin = "checkout_change_contact_info_begin"
        const val checkout_change_contact_info = "checkout_change_contact_info"
        const val checkout_select_shipment = "checkout_select_shipment"
        const val checkout_select_store = "checkout_select_store"
        const val checkout_nearby_stores_map = "checkout_nearby_stores_map"
        const val checkout_store_confirm = "checkout_store_confirm"
        const val checkout_show_not_available = "checkout_show_not_available"
        const val checkout_terms_accept = "checkout_terms_accept"
        const val checkout_add_address_begin = "checkout_add_address_begin"
        const val checkout_add_address = "checkout_add_address"
        const val checkout_add_card_info = "checkout_add_card_info"
        const val checkout_select_locker = "checkout_select_locker"
        const val checkout_invoice_add_info = "checkout_invoice_add_info"
        const val checkout_remove_gift_card = "checkout_remove_gift_card"
        const val checkout_remove_card = "checkout_remove_card"
        const val CHECKOUT_SELECT_CC_DATE = "checkout_select_cc_date"
        const val checkout_error = "checkout_error"

        // Klub
        const val klub_link_accounts = "klub_link_accounts"

        // Rossne
        const val rossne_join = "rossne_join"
        const val rossne_newsletter_sub = "rossne_newsletter_sub"
        const val rossne_newsletter_unsub = "rossne_newsletter_unsub"
        const val rossne_share_discount = "rossne_share_discount"
        const val rossne_child = "rossne_child"
        const val rossne_expecting = "rossne_expecting"

        // Bottom navigation
        const val BOTTOM_NAVIGATION_CLICK = "bottom_navigation_click"
        const val SHAKE = "shake"

        // Klub
        const val klub_join = "klub_join"

        // Contact form
        const val start_contact_form = "start_contact_form"

        // Bookmarks
        const val add_to_wishlist = "add_to_wishlist"
        const val add_to_favourites_bulk = "add_to_favourites_bulk"
        const val add_to_list = "add_to_list"
        const val remove_from_list = "remove_from_list"
        const val activate_list_offline = "activate_list_offline"
        /**
         * CapsulesClick hardcodes this same string as its event name, so the two have to stay
         * equal.
         */
        const val CAPSULES_CLICK = "capsules_click"

        const val view_shelf_instruction = "view_shelf_instruction"

        // Newsletter
        const val newsletter_sub = "newsletter_sub"
        const val newsletter_unsub = "newsletter_unsub"

        // Amoya
        const val amoya_onboarding = "amoya_onboarding"
        const val amoya_selflove_test_start = "amoya_selflove_test_start"
        const val amoya_selflove_test_results = "amoya_selflove_test_results"
        const val amoya_selflove_test_finish = "amoya_selflove_test_finish"
        const val amoya_module_open = "amoya_module_open"
        const val amoya_module_close = "amoya_module_close"
        const val amoya_section_open = "amoya_section_open"
        const val amoya_section_close = "amoya_section_close"
        const val amoya_journal_interaction = "amoya_journal_interaction"
        const val amoya_select_emotions = "amoya_select_emotions"
        const val amoya_exercise_start = "amoya_exercise_start"
        const val amoya_exercise_finish = "amoya_exercise_finish"
        const val click_read_more = "click_read_more"
        const val amoya_settings_change = "amoya_settings_change"
        const val amoya_ritual_open = "amoya_ritual_open"
        const val amoya_ritual_close = "amoya_ritual_close"
        const val amoya_ritual_filter = "amoya_ritual_filter"
        const val amoya_ritual_category_open = "amoya_ritual_category_open"
        const val amoya_ritual_category_close = "amoya_ritual_category_close"
        const val amoya_message_dismiss = "amoya_message_dismiss"

        const val RUN_SIGN_UP = "run_sign_up"
        const val RUN_SIGNED_UP_APP = "run_signed_up_app"

        /**
         * Builds a new SimpleDateFormat on every call instead of sharing one instance. The result
         * uses the device's default locale and time zone, has no zone marker, and uses a 24-hour
         * clock with second precision in year-month-day order.
         */
        fun getTimestamp(): String {
            val milliSeconds = System.currentTimeMillis()
            val formatter = SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.getDefault())
            return formatter.format(Date(milliSeconds))
        }

        /**
         * Produces the richest item bundles: id, combined name, brand, category with its split
         * levels, unit price, quantity, and an optional discount and badge list.
         */
        fun getItems(products: List<CartItem>): Array<Bundle> {
            val arrayList = ArrayList<Bundle>()
            for (it in products) {
                val item = Bundle()
                item.putString(
                    FirebaseAnalytics.Param.ITEM_ID,
                    it.id.toString()
                )
                // Caption with its first letter capitalized
                val caption = it.caption?.replaceFirstChar { char ->
                    if (char.isLowerCase()) char.titlecase(Locale.getDefault()) else char.toString()
                }
                // The item name is the product name followed by the capitalized caption, separated
                // by one space, or the product name alone when there is no caption.
                val nameWithBrand: String =
                    (it.name + if (caption != null) " $caption" else "")
                item.putString(FirebaseAnalytics.Param.ITEM_NAME, nameWithBrand)
                item.putString(FirebaseAnalytics.Param.ITEM_BRAND, it.brand)
                item.putString(FirebaseAnalytics.Param.ITEM_CATEGORY, it.category)
                // Splits the category on hyphens and writes each part under ITEM_CATEGORY followed
                // by its position plus two. For example, "a-b" gives item_category2 = "a" and
                // item_category3 = "b", while the unsplit string stays in item_category. A
                // category without a hyphen is copied whole into item_category2, and a null
                // category adds no extra keys.
                val categoryList = it.category?.split("-")
                categoryList?.forEachIndexed { index, category ->
                    item.putString(FirebaseAnalytics.Param.ITEM_CATEGORY + (index + 2), category)
                }
                // Stores the per-unit price by dividing the line total by the quantity, so a total
                // of 30.0 with quantity 3 gives 10.0. The division is on a Double, so a zero
                // quantity yields an infinite or NaN value rather than throwing.
                item.putDouble(FirebaseAnalytics.Param.PRICE, it.price.displayPrice.totalPrice / it.quantity)
                item.putInt(FirebaseAnalytics.Param.QUANTITY, it.quantity)
                // The check reads price.oldPrice, while the amount uses
                // displayPrice.totalOldPrice, counted as 0 when null. The amount is the per-unit
                // difference: a total old price of 40.0 against 30.0 with quantity 2 gives 5.0.
                if ((it.price.oldPrice ?: 0.0) > 0.0) {
                    item.putDouble(
                        "discount",
                        ((it.price.displayPrice.totalOldPrice ?: 0.0) - it.price.displayPrice.totalPrice) / it.quantity
                    )
                }
                // Joins the badge names with commas and no spaces, so badges named A and B give
                // "A,B". The inner it is the badge, not the cart item.
                if (!it.badges.isNullOrEmpty()) {
                    item.putString("badge", it.badges?.joinToString(",") { it.name })
                }
                arrayList.add(item)
            }
            return arrayList.toTypedArray()
        }

        /**
         * Unlike getItems, the name puts the caption first, then a space, then the name. The price
         * is the product's totalPrice taken as is, with null counting as 0.0 and no division by
         * quantity. No category, discount or badge keys are written.
         */
        fun getHistoryItems(products: List<Product>): Array<Bundle> {
            val arrayList = ArrayList<Bundle>()
            for (it in products) {
                val item = Bundle()
                item.putString(
                    FirebaseAnalytics.Param.ITEM_ID,
                    it.id.toString()
                )
                val nameWithBrand: String =
                    (it.caption + " " + it.name)
                item.putString(FirebaseAnalytics.Param.ITEM_NAME, nameWithBrand)
                item.putString(FirebaseAnalytics.Param.ITEM_BRAND, it.brand)
                item.putDouble(FirebaseAnalytics.Param.PRICE, it.totalPrice ?: 0.0)
                item.putInt(FirebaseAnalytics.Param.QUANTITY, it.quantity)
                arrayList.add(item)
            }
            return arrayList.toTypedArray()
        }

        /**
         * Same shape as getHistoryItems, but price and quantity come from orderPickingDetails.
         * When those details are missing, both are recorded as zero.
         */
        fun getHistoryItemsV2(products: List<Product>): Array<Bundle> {
            val arrayList = ArrayList<Bundle>()
            for (it in products) {
                val item = Bundle()
                item.putString(
                    FirebaseAnalytics.Param.ITEM_ID,
                    it.id.toString()
                )
                val nameWithBrand: String =
                    (it.caption + " " + it.name)
                item.putString(FirebaseAnalytics.Param.ITEM_NAME, nameWithBrand)
                item.putString(FirebaseAnalytics.Param.ITEM_BRAND, it.brand)
                item.putDouble(FirebaseAnalytics.Param.PRICE, it.orderPickingDetails?.price ?: 0.0)
                item.putInt(FirebaseAnalytics.Param.QUANTITY, it.orderPickingDetails?.quantity ?: 0)
                arrayList.add(item)
            }
            return arrayList.toTypedArray()
        }
        /**
         * Writes only the id and the quantity the customer has in the basket, with a null quantity
         * recorded as 0.
         */
        fun getItemsAvailability(products: List<ProductAvailability>): Array<Bundle> {
            val arrayList = ArrayList<Bundle>()
            for (it in products) {
                val item = Bundle()
                item.putString(
                    FirebaseAnalytics.Param.ITEM_ID,
                    it.id.toString()
                )

                item.putInt(FirebaseAnalytics.Param.QUANTITY, it.customerBasketQuantity ?: 0)
                arrayList.add(item)
            }
            return arrayList.toTypedArray()
        }

        /**
         * Records the shortfall as basket quantity minus stock quantity, with nulls counted as 0.
         * A basket of 5 against a stock of 2 gives 3, and a stock larger than the basket gives a
         * negative number.
         */
        fun getItemsNotAvailability(products: List<ProductAvailability>): Array<Bundle> {
            val arrayList = ArrayList<Bundle>()
            for (it in products) {
                val item = Bundle()
                item.putString(
                    FirebaseAnalytics.Param.ITEM_ID,
                    it.id.toString()
                )

                item.putInt(FirebaseAnalytics.Param.QUANTITY, (it.customerBasketQuantity ?: 0) - (it.stockQuantity ?: 0))
                arrayList.add(item)
            }
            return arrayList.toTypedArray()
        }
    }
}
