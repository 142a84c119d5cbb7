package pl.com.ralmetra.centauros.basic.analytics

import android.os.Bundle
import android.text.TextUtils
import java.util.Locale
import pl.com.ralmetra.centauros.dashboard.domain.model.DashboardProduct
import pl.com.ralmetra.centauros.ralmetraGo.model.RalmetraGoCartItem

abstract class AnalyticsEvents {
    /**
     * Dashboard product removed from list analytics event.
     */
    data class RemoveFromListDashboardProduct(val product: DashboardProduct) :
        AnalyticsEvent(
            "remove_from_list",
            Bundle().apply {
                // With an old price set, the old price is reported as price and the current one as promo price
                var originalPrice = product.price
                val discountedPrice = product.oldPrice
                /**
                 * Promo price stays 0.0 unless old price is above zero, e.g. price 8.99 and old
                 * price 12.99 give price 12.99 and price_promo 8.99, while a null, zero or
                 * negative old price gives price 8.99 and price_promo 0.0.
                 */
                var price = 0.0
                if (discountedPrice != null && discountedPrice > 0.0) {
                    originalPrice = discountedPrice
                    price = product.price
                }

                putInt(
                    "item_id",
                    product.id,
                )
                /**
                 * The key is always present with a null value.
                 */
                putString("item_category", null)
                putDouble("price", originalPrice)
                putDouble("price_promo", price)
            },
        )
    /**
     * Ralmetra Go basket entrance event
     */
    class RalmetraGoEnterCart(
        val userId: Int,
        val products: List<RalmetraGoCartItem>?,
        val totalAmount: Double,
        val shopId: Int,
    ) :
        AnalyticsEvent(
            "ralmetra_go_enter_cart",
            Bundle().apply {
                // A null product list still sends an empty products array.
                val arrayProducts = ArrayList<Bundle>()
                products?.forEach { ralmetraGoCartItem ->
                    val productInCart = ralmetraGoCartItem.name + " " + ralmetraGoCartItem.caption
                    arrayProducts.add(
                        Bundle().apply {
                            // The id goes in as a String here, while the remove-from-list event
                            // puts item_id as an Int.
                            putString("item_id", ralmetraGoCartItem.id.toString())
                            putString("item_name", productInCart)
                            putString("item_brand", ralmetraGoCartItem.brand)
                            putString(
                                "item_category",
                                ralmetraGoCartItem.category,
                            )
                            putString(
                                "item_category2",
                                ralmetraGoCartItem.category,
                            )
                            putString(
                                "item_category3",
                                ralmetraGoCartItem.category,
                            )
                            putDouble("price", ralmetraGoCartItem.price.price)
                        },
                    )
                }
                putInt("user_id", userId)
                // Each item Bundle is Parcelable, which lets the list go in as a Parcelable array.
                putParcelableArray("products", arrayProducts.toTypedArray())
                putDouble("totalAmount", totalAmount)
                putString("platform", "Android")
                putInt("shopId", shopId)
            },
        )
    /**
     * Ralmetra Go transaction event
     */
    class RalmetraGoTransaction(
        val userId: Int,
        val products: List<RalmetraGoCartItem>?,
        val totalAmount: Double,
        val paymentMethod: String,
        val isInvoice: Boolean,
        val shopId: Int,
        val ralmetraGoUUID: String,
    ) :
        AnalyticsEvent(
            "ralmetra_go_transaction",
            Bundle().apply {
                val arrayProducts: ArrayList<Bundle> = ArrayList()
                products?.forEach { ralmetraGoCartItem ->
                    val productInCart = ralmetraGoCartItem.name + " " + ralmetraGoCartItem.caption
                    arrayProducts.add(
                        Bundle().apply {
                            putString("item_id", ralmetraGoCartItem.id.toString())
                            putString("item_name", productInCart)
                            putString("item_brand", ralmetraGoCartItem.brand)
                            // Here item_category is always the Int 1, while the enter-cart event
                            // puts the item's category String under the same key.
                            putInt("item_category", 1)
                            putDouble("price", ralmetraGoCartItem.price.price)
                        },
                    )
                }
                putInt("user_id", userId)
                putParcelableArray("products", arrayProducts.toTypedArray())
                putDouble("totalAmount", totalAmount)
                putBoolean("is_invoice", isInvoice)
                putString("payment_method", paymentMethod)
                putString("platform", "Android")
                putInt("shopId", shopId)
                putString("ralmetra_go_id", ralmetraGoUUID)
            },
        )
    /**
     * Rossne child event.
     */
    class RossneChild :
        AnalyticsEvent("rossne_child")
    /**
     * Rossne expecting event.
     */
    class RossneExpecting :
        AnalyticsEvent("rossne_expecting")
    /**
     * Rossne join event.
     */
    class RossneJoin :
        AnalyticsEvent("rossne_join")
    /**
     * Rossne subscribe to newsletter event.
     */
    class RossneNewsletterSub :
        AnalyticsEvent("rossne_newsletter_sub")
    /**
     * Rossne unsubscribe from newsletter event.
     */
    class RossneNewsletterUnsub :
        AnalyticsEvent("rossne_newsletter_unsub")
    class RossneShareDiscount :
        AnalyticsEvent("rossne_share_discount")
    /**
     * As a data class, two searches with equal fields compare equal, including the optional
     * suggestion fields.
     */
    data class SearchAnalyticsEvent(
        val userId: Int,
        val searchTerm: String?,
        val searchMethod: SearchMethod,
        val searchType: SearchType,
        val prevSearchTerm: String?,
        val screenName: String?,
        val itemId: String?,
        val searchLocation: String?,
        val searchItemId: String? = null,
        val searchSuggestionList: String? = null,
    ) : AnalyticsEvent(
        "search",
        Bundle().apply {
            // TextUtils.isEmpty is true for both null and "", so empty optional values leave their
            // key out instead of sending it blank.
            if (TextUtils.isEmpty(prevSearchTerm).not()) {
                putString("previous_search_term", prevSearchTerm)
            }
            if (TextUtils.isEmpty(screenName).not()) {
                // Lowercasing with Locale.ROOT keeps the screen name the same on every device
                // language, such as one with Turkish casing rules.
                putString("screen_name", screenName?.lowercase(Locale.ROOT))
            }
            // Always written, even when null, as barcodeScan passes it, so the key is present with
            // a null value.
            putString("search_term", searchTerm)
            if (TextUtils.isEmpty(itemId).not()) {
                putString("item_id", itemId)
            }
            if (searchLocation != null && searchLocation.isNotEmpty()) {
                putString(
                    "search_location",
                    searchLocation,
                )
            }
            putString("search_method", searchMethod.typeName)
            putString("search_type", searchType.typeName)
            putString("search_engine_version", "ixlera")
            // Read while the event is built, so it reflects creation time, not send time.
            putString("timestamp", AnalyticsParams.timestamp)
            // The suggestion list is written only together with a search item id, so a list passed
            // without an id never reaches the event.
            if (searchItemId != null) {
                putString("search_item", searchItemId)
                putString(
                    "search_suggestion_list",
                    searchSuggestionList,
                )
            }
            putInt("user_id", userId)
        },
    ) {
        companion object {
            /**
             * The text search never sets item_id, and productId is reported as search_item.
             */
            fun text(
                userId: Int,
                searchType: SearchType,
                searchTerm: String?,
                prevSearchTerm: String?,
                screenName: String?,
                searchLocation: String? = null,
                productId: String? = null,
                searchSuggestionList: String? = null,
            ): AnalyticsEvent = SearchAnalyticsEvent(
                userId = userId,
                searchTerm = searchTerm,
                searchMethod = SearchMethod.TEXT,
                searchType = searchType,
                prevSearchTerm = prevSearchTerm,
                screenName = screenName,
                itemId = null,
                searchLocation = searchLocation,
                searchItemId = productId,
                searchSuggestionList = searchSuggestionList,
            )

            /**
             * Voice search never carries a previous term or a screen name, so both keys are always
             * left out.
             */
            fun voice(
                userId: Int,
                searchType: SearchType,
                searchTerm: String?,
                searchLocation: String? = null,
                searchItemId: String? = null,
                searchSuggestionList: String? = null,
            ): AnalyticsEvent = SearchAnalyticsEvent(
                userId = userId,
                searchTerm = searchTerm,
                searchMethod = SearchMethod.VOICE,
                searchType = searchType,
                prevSearchTerm = null,
                screenName = null,
                itemId = null,
                searchLocation = searchLocation,
                searchItemId = searchItemId,
                searchSuggestionList = searchSuggestionList,
            )

            /**
             * Barcode search reports the scanned code as item_id, and search_term is sent as null.
             */
            fun barcodeScan(
                userId: Int,
                searchType: SearchType,
                itemId: String,
                searchLocation: String? = null,
                searchItemId: String? = null,
                searchSuggestionList: String? = null,
            ): AnalyticsEvent = SearchAnalyticsEvent(
                userId = userId,
                searchTerm = null,
                searchMethod = SearchMethod.BARCODE,
                searchType = searchType,
                prevSearchTerm = null,
                screenName = null,
                itemId = itemId,
                searchLocation = searchLocation,
                searchItemId = searchItemId,
                searchSuggestionList = searchSuggestionList,
            )
        }
    }

    data class SearchBarcodeRalmetraGo(
        val itemId: String,
    ) : AnalyticsEvent(
        "search_barcode",
        Bundle().apply {
            putString("item_id", itemId)
            putString("search_engine_version", "ixlera")
        },
    )
}
