/*
 * Defines the analytics events the app can log. Each nested type extends AnalyticsEvent, passing a
 * fixed event name and a Bundle of parameters built from its constructor arguments. Product lists
 * become Parcelable arrays of per-item bundles, built either by AnalyticsParams helpers or inline,
 * and a hyphenated category path is spread over numbered item_category keys. Checkout events read
 * a shared AnalyticsInfoCheckout snapshot and choose delivery-specific keys by comparing its
 * deliveryTypeId with DeliveryType ids. ViewItemList hands its larger bundle to a companion
 * builder, which also encodes the active filters.
 */
package pl.com.ralmetra.centauros.basic.analytics

import android.net.Uri
import android.os.Bundle
import android.text.TextUtils
import androidx.core.os.bundleOf
import java.util.Locale
import pl.com.ralmetra.centauros.basic.Const
import pl.com.ralmetra.centauros.basic.extensions.removeEmotes
import pl.com.ralmetra.centauros.basic.model.BasketItem
import pl.com.ralmetra.centauros.basket.model.CartItem
import pl.com.ralmetra.centauros.basket.model.RecommendedContainer
import pl.com.ralmetra.centauros.checkoutV6.model.AnalyticsInfoCheckout
import pl.com.ralmetra.centauros.dashboard.domain.model.DashboardProduct
import pl.com.ralmetra.centauros.delivery.enums.DeliveryType
import pl.com.ralmetra.centauros.filterV6.model.FilterContainer
import pl.com.ralmetra.centauros.orderHistory.details.model.Product as ProductOrder
import pl.com.ralmetra.centauros.paymentManager.models.PaymentGroup
import pl.com.ralmetra.centauros.productV2.model.ListProduct
import pl.com.ralmetra.centauros.productV2.model.Product
import pl.com.ralmetra.centauros.productV2.model.SliderProduct
import pl.com.ralmetra.centauros.ralmetraGo.model.RalmetraGoCartItem
import pl.com.ralmetra.centauros.searchV6.model.FacetValue
import pl.com.ralmetra.centauros.searchV6.model.Filters

/**
 * Every nested type fills its Bundle inside the call to the AnalyticsEvent constructor. The
 * parameters therefore reflect the arguments and the clock at construction time: a timestamp is
 * taken when the event object is created, and reassigning a var property later does not change
 * keys already written.
 */
sealed class AnalyticsEvents private constructor() {

    /**
     * couponId is sent as an Int here. A null couponName is still stored under coupon_name as a
     * null value, because putString records the key even when the string is null.
     */
    data class ActivateCoupon(
        val couponId: Int,
        val couponName: String?
    ) : AnalyticsEvent(
            eventName = "activate_coupon",
            eventParams = Bundle().apply {
                putInt("coupon_id", couponId)
                putString("coupon_name", couponName)
            }
        )

    /**
     * All three values arrive as ready-made strings and are passed through unchanged; productIds
     * goes under the item_ids key.
     */
    data class ActivateListOffline(
        val discount: String?,
        val value: String?,
        val productIds: String?
    ) : AnalyticsEvent(
            eventName = "activate_list_offline",
            eventParams = Bundle().apply {
                putString("discount", discount)
                putString("value", value)
                putString("item_ids", productIds)
            }
    )

    /**
     * value is the totalCost argument, not a sum over products, so the caller decides which total
     * is reported. The product list only feeds the items array built by AnalyticsParams.getItems.
     */
    data class AddPaymentInfo(
        val data: AnalyticsInfoCheckout,
        val products: List<CartItem>,
        val totalCost: Double
    ) : AnalyticsEvent(
            eventName = "add_payment_info",
            eventParams = Bundle().apply {
                putInt("user_id", data.userId)
                putString("currency", "PLN")
                putDouble("value", totalCost)
                putString("payment_type", data.paymentType)
                putInt("payment_id", data.paymentGroupId)

                // These two keys are added only when the detail is set, so a missing key means no
                // detail was chosen; putString with null would still create the key.
                data.paymentDetails?.let { putString("payment_details", it) }
                data.paymentDetailsId?.let { putInt("payment_details_id", it) }

                putParcelableArray("items", AnalyticsParams.getItems(products))
                putString("timestamp", AnalyticsParams.getTimestamp())

                // The use type is only reported for card payments
                if (data.paymentGroupId == PaymentGroup.CARD.id)
                    putString("use_type", data.useType.typeName)
            }
    )

    /**
     * Common keys (items, currency, user, tier name and id, value, shipping cost) are written for
     * every delivery type. A branch on the delivery type id then adds store or locker details.
     */
    data class AddShippingInfo(
        val data: AnalyticsInfoCheckout,
        val products: List<CartItem>,
        val totalPrice: Double
    ) : AnalyticsEvent(
            eventName = "add_shipping_info",
            eventParams = Bundle().apply {
                putParcelableArray("items", AnalyticsParams.getItems(products))
                putString("currency", "PLN")
                putInt("user_id", data.userId)
                putString("shipping_tier", data.deliveryTypeName)
                putInt("shipping_tier_id", data.deliveryTypeId)
                putDouble("value", totalPrice)
                putDouble("shipping", data.deliveryCost)

                // change_effect is present only when the checkout data carries a change effect,
                // and its typeName string is sent rather than the object.
                data.changeEffect?.let {
                    putString("change_effect", it.typeName)
                }

                // The id selects one of three outcomes. The in-shop id adds store and
                // pickup-calendar keys, the three locker ids (Inpost, DhlPoints, Orlen) add locker
                // keys, and any other id adds neither group.
                val deliveryTypeId = data.deliveryTypeId

                if (deliveryTypeId == DeliveryType.InShop.id) {
                    putInt("store_id", data.selectedStoreId)
                    putString("store_selection_method", data.storeSelectionMethod.typeName)

                    // Any non-null previous store id is written here, with no range check.
                    data.previousStoreId?.let {
                        putInt("previous_store_id", it)
                    }

                    // Only positive positions are sent: a position of 3 is written as 3, while 0
                    // or a negative value leaves the key out.
                    data.positionOnList?.let {
                        if (it > 0) putInt("position_on_list", it)
                    }

                    // The calendar date and its index are checked separately, so either can be
                    // present without the other.
                    data.shippingCcDate?.let {
                        putString("shipping_date_cc_calendar", it)
                    }

                    data.indexCcDate?.let {
                        putInt("index_date_cc_calendar", it)
                    }

                } else if (deliveryTypeId == DeliveryType.Inpost.id ||
                    deliveryTypeId == DeliveryType.DhlPoints.id ||
                    deliveryTypeId == DeliveryType.Orlen.id) {
                    putString("locker_id", data.lockerId)
                    putString("locker_selection_method", data.lockerSelectionMethod.typeName)
                }

                // The timestamp comes from AnalyticsParams.getTimestamp() when the event is
                // constructed, after every other key has been written.
                putString("timestamp", AnalyticsParams.getTimestamp())
            }
    )

    data class AddToListDashboardProduct(
        val product: DashboardProduct
    ) : AnalyticsEvent(
            eventName = "add_to_list",
            eventParams = Bundle().apply {
                // Worked example: price 8.99 with oldPrice 12.99 sends price 12.99 and price_promo
                // 8.99. With oldPrice null or 0 it sends price 8.99 and price_promo 0.0, so
                // price_promo is zero whenever there is no valid old price.
                var price = product.price
                var oldPrice = 0.0

                // With a valid old price, the old price is reported as the price and the current one as the promo price
                if ((product.oldPrice != null) && (product.oldPrice!! > 0)) {
                    oldPrice = product.price
                    price = product.oldPrice!!
                }

                putInt("item_id", product.id)
                // item_category is written as an explicit null, so the key exists in the bundle
                // without a value.
                putString("item_category", null)
                putDouble("price", price)
                putDouble("price_promo", oldPrice)
            }
    )

    /**
     * item_id is optional and a null itemId leaves the key out, while badge_name and location are
     * always set.
     */
    data class BadgeClick(
        val badgeName: String,
        val itemId: Int?,
        val location: String
    ) : AnalyticsEvent(
            eventName = "badge_click",
            eventParams = Bundle().apply {
                putString("badge_name", badgeName)
                itemId?.let { putInt("item_id", it) }
                putString("location", location)
            }
    )

    // Holds nested analytics event classes for checkout, navigation and campaign tracking,
    // each passing its bundle to AnalyticsEvent.

    class BottomNavClick(clickElement: String) : AnalyticsEvent("bottom_navigation_click", Bundle().apply {
        putString("click_element", clickElement)
    })

    /**
     * medium, source and campaign are passed through as given, with no normalisation.
     */
    data class CampaignDetails(val medium: String, val source: String, val campaign: String) : AnalyticsEvent("campaign_details", Bundle().apply {
        putString("medium", medium)
        putString("source", source)
        putString("campaign", campaign)
    })

    /**
     * The Old variants take a bare userId and add a fixed platform value of Android. The matching
     * variants built from AnalyticsInfoCheckout use the same event name but send no platform key.
     */
    data class CheckoutAddAddressBeginOld(val userId: Int): AnalyticsEvent("checkout_add_address_begin", Bundle().apply {
        putInt("user_id", userId)
        putString("platform", "Android")
        putString("timestamp", AnalyticsParams.getTimestamp())
    })

    data class CheckoutAddAddressOld(val userId: Int): AnalyticsEvent("checkout_add_address", Bundle().apply {
        putInt("user_id", userId)
        putString("platform", "Android")
        putString("timestamp", AnalyticsParams.getTimestamp())
    })

    class CheckoutChangeContactInfoOld(val userId: Int) : AnalyticsEvent("checkout_change_contact_info", Bundle().apply {
        putInt("user_id", userId)
        putString("platform", "Android")
        putString("timestamp", AnalyticsParams.getTimestamp())
    })

    /**
     * item_id is an Int entry here, sent together with the brand and the caller's location string.
     */
    data class BrandClick(val brand: String, val location: String, val itemId: Int) : AnalyticsEvent("brand_click", Bundle().apply {
        putString("brand", brand)
        putString("location", location)
        putInt("item_id", itemId)
    })

    /**
     * Unlike most Old variants this one sends no timestamp; use_type carries the typeName of the
     * given UseType.
     */
    class CheckoutAddCardInfoOld(val userId: Int, val useType: UseType): AnalyticsEvent("checkout_add_card_info", Bundle().apply {
        putInt("user_id", userId)
        putString("platform", "Android")
        putString("use_type", useType.typeName)
    })

    /**
     * Builds its items inline instead of through AnalyticsParams.getItems, deriving per-unit
     * figures from cart totals, while value is taken as given. quantity is the divisor for both
     * price and discount, so these per-unit figures assume a non-zero quantity.
     */
    data class BeginCheckout(val userId: Int, val products: List<CartItem>, val value: Double): AnalyticsEvent(
        eventName = "begin_checkout",
        eventParams = Bundle().apply {

            val itemsBundleArray = products.map { product ->
                Bundle().apply {
                    putString("item_id", product.id.toString())
                    //capitalize first letter of caption
                    var caption: String? = product.caption
                    // Only the first character is title-cased, using the default locale, so a
                    // caption of classic 250ml becomes Classic 250ml. A null or empty caption is
                    // left as it is.
                    if (caption != null && caption.isNotEmpty()) {
                        caption = caption.replaceFirstChar {
                            if (it.isLowerCase()) it.titlecase(
                                Locale.getDefault()
                            ) else it.toString()
                        }
                    }
                    putString("item_name", product.name + " " + caption)
                    putString("item_brand", product.brand)
                    putString("item_category", product.category)
                    // The full category stays in item_category, and each hyphen-separated level
                    // goes to a numbered key starting at 2: A-B-C gives item_category2 A,
                    // item_category3 B and item_category4 C. A null category adds no numbered
                    // keys.
                    product.category?.split("-")?.forEachIndexed { index, categoryLevel ->
                        putString("item_category${index + 2}", categoryLevel)
                    }
                    // discount is sent only when the total old price is above zero, and a null old
                    // price counts as zero. Example: totalOldPrice 26.0, totalPrice 20.0 and
                    // quantity 2 give discount 3.0 and price 10.0.
                    if ((product.price.displayPrice.totalOldPrice ?: 0.0) > 0.0) {
                        putDouble("discount", ((product.price.displayPrice.totalOldPrice ?: 0.0) - product.price.displayPrice.totalPrice) / product.quantity)
                    }
                    putDouble("price", product.price.displayPrice.totalPrice / product.quantity)
                    putInt("quantity", product.quantity)
                }
            }.toTypedArray()

            putInt("user_id", userId)
            putString("currency", "PLN")
            putDouble("value", value)
            putParcelableArray("items", itemsBundleArray)
            putString("timestamp", AnalyticsParams.getTimestamp())
        }
    )

    /**
     * Sends only the user id and the use type from the checkout data, with no timestamp or
     * platform key.
     */
    class CheckoutAddCardInfo(val data: AnalyticsInfoCheckout): AnalyticsEvent(
        eventName = "checkout_add_card_info",
        eventParams = Bundle().apply {
            putInt("user_id", data.userId)
            putString("use_type", data.useType.typeName)
        }
    )

    /**
     * CheckoutAddAddressBegin and CheckoutAddAddress send the same two keys and differ only in
     * event name.
     */
    data class CheckoutAddAddressBegin(val data: AnalyticsInfoCheckout) : AnalyticsEvent(
        eventName = "checkout_add_address_begin",
        eventParams = Bundle().apply {
            putInt("user_id", data.userId)
            putString("timestamp", AnalyticsParams.getTimestamp())
        }
    )

    data class CheckoutAddAddress(val data: AnalyticsInfoCheckout) : AnalyticsEvent(
        eventName = "checkout_add_address",
        eventParams = Bundle().apply {
            putInt("user_id", data.userId)
            putString("timestamp", AnalyticsParams.getTimestamp())
        }
    )

    /**
     * data is a plain constructor parameter here, not a property, so the instance keeps no
     * reference to it once the bundle is built.
     */
    class CheckoutChangeContactInfo(data: AnalyticsInfoCheckout) : AnalyticsEvent(
        eventName = "checkout_change_contact_info",
        eventParams = Bundle().apply {
            putInt("user_id", data.userId)
            putString("timestamp", AnalyticsParams.getTimestamp())
        }
    )

    data class CheckoutChangeContactInfoBegin(val data: AnalyticsInfoCheckout) : AnalyticsEvent(
        eventName = "checkout_change_contact_info_begin",
        eventParams = Bundle().apply {
            putInt("user_id", data.userId)
            putString("timestamp", AnalyticsParams.getTimestamp())
        }
    )

    /**
     * The gift card id and value come from the arguments, not from the checkout data, which
     * supplies only the user id.
     */
    class CheckoutAddGitCard(val data: AnalyticsInfoCheckout, val giftCardId: Int, val giftCardValue: Double) : AnalyticsEvent(
        eventName = "checkout_add_gift_card",
        eventParams =  Bundle().apply {
            putInt("user_id", data.userId)
            putString("timestamp", AnalyticsParams.getTimestamp())
            putDouble("gift_card_value", giftCardValue)
            putInt("gift_card_id", giftCardId)
        }
    )


	class CheckoutTermsAccept(data: AnalyticsInfoCheckout, termsType: CheckoutTermsType) :
		AnalyticsEvent("checkout_terms_accept", Bundle().apply {
			putInt("user_id", data.userId)
			putString("terms_type", termsType.typeName)
			putString("timestamp", AnalyticsParams.getTimestamp())
		}) {
		// These body properties expose the constructor arguments after they have been used to
		// build the bundle; a plain class does not keep parameters that are not declared val.
		val data = data
		val termsType = termsType
	}

	/**
	 * gift_card_value and gift_card_use_value are both passed in, and neither is derived from the
	 * other here.
	 */
	class CheckoutUseGitCard(
		data: AnalyticsInfoCheckout,
		val giftCardId: Int,
		val giftCardValue: Double,
		val giftCardUseValue: Double,
	) : AnalyticsEvent("checkout_use_gift_card", Bundle().apply {
		putInt("user_id", data.userId)
		putString("timestamp", AnalyticsParams.getTimestamp())
		putDouble("gift_card_value", giftCardValue)
		putDouble("gift_card_use_value", giftCardUseValue)
		putInt("gift_card_id", giftCardId)
	}) {
		val data = data
	}

	/**
	 * Only the gift card id is taken from the arguments, and no amount is sent on removal.
	 */
	class CheckoutRemoveGitCard(data: AnalyticsInfoCheckout, val giftCardId: Int) :
		AnalyticsEvent("checkout_remove_gift_card", Bundle().apply {
			putInt("user_id", data.userId)
			putInt("gift_card_id", giftCardId)
			putString("timestamp", AnalyticsParams.getTimestamp())
		}) {
		val data = data
	}

	class CheckoutRemoveCard(data: AnalyticsInfoCheckout) :
		AnalyticsEvent("checkout_remove_card", Bundle().apply {
			putInt("user_id", data.userId)
			putString("timestamp", AnalyticsParams.getTimestamp())
		}) {
		val data = data
	}

	/**
	 * Sends the user id and timestamp only.
	 */
	class CheckoutShowNotAvailable(data: AnalyticsInfoCheckout) :
		AnalyticsEvent("checkout_show_not_available", Bundle().apply {
			putInt("user_id", data.userId)
			putString("timestamp", AnalyticsParams.getTimestamp())
		})


	/**
	 * Unlike AddShippingInfo, a missing change effect still writes change_effect, as a null value.
	 * decision is free text from the caller, and no timestamp is added.
	 */
	class CheckoutStoreConfirm(data: AnalyticsInfoCheckout, decision: String) : AnalyticsEvent(
		"checkout_store_confirm", Bundle().apply {
			putInt("user_id", data.userId)
			putInt("store_id", data.selectedStoreId)
			putString("change_effect", data.changeEffect?.typeName)
			putString("decision", decision)
		})

	/**
	 * Sends no user id or timestamp. The store id is always written, and each calendar field only
	 * when it is set.
	 */
	data class CheckoutSelectCcDate(val data: AnalyticsInfoCheckout) :
		AnalyticsEvent("checkout_select_cc_date", Bundle().apply {
			data.shippingCcDate?.let { putString("shipping_date_cc_calendar", it) }
			data.indexCcDate?.let { putInt("index_date_cc_calendar", it) }
			putInt("store_id", data.selectedStoreId)
		})


	/**
	 * payment_details is written even when null, as a null value, while payment_details_id is
	 * added only when present.
	 */
	class CheckoutOnlinePaymentDetails(val data: AnalyticsInfoCheckout) :
		AnalyticsEvent("checkout_online_payment_details", Bundle().apply {
			putInt("user_id", data.userId)
			putString("payment_details", data.paymentDetails)
			data.paymentDetailsId?.let { putInt("payment_details_id", it) }
			putString("timestamp", AnalyticsParams.getTimestamp())
		})

	/**
	 * Shares its event name with CheckoutOnlinePaymentDetails but takes a non-null detail string
	 * and adds the Android platform key.
	 */
	class CheckoutOnlinePaymentDetailsOld(val userId: Int, val paymentDetails: String) :
		AnalyticsEvent("checkout_online_payment_details", Bundle().apply {
			putInt("user_id", userId)
			putString("platform", "Android")
			putString("payment_details", paymentDetails)
			putString("timestamp", AnalyticsParams.getTimestamp())
		})


	class CheckoutNearbyStoresMap(val data: AnalyticsInfoCheckout) :
		AnalyticsEvent("checkout_nearby_stores_map", Bundle().apply {
			putInt("user_id", data.userId)
			putString("timestamp", AnalyticsParams.getTimestamp())
		})

	/**
	 * Records a store choice. The two optional keys below use different cut-offs.
	 */
	class CheckoutSelectStore(data: AnalyticsInfoCheckout) :
		AnalyticsEvent("checkout_select_store", Bundle().apply {
			putInt("user_id", data.userId)
			putInt("store_id", data.selectedStoreId)
			putString("store_selection_method", data.storeSelectionMethod.typeName)
			// previous_store_id needs a value above zero, so 0 or a negative id is dropped.
			data.previousStoreId?.let { if (it > 0) putInt("previous_store_id", it) }
			// position_on_list drops only -1, so position 0 is sent while -1 is treated as no
			// position.
			data.positionOnList?.let { if (it != -1) putInt("position_on_list", it) }
			putString("timestamp", AnalyticsParams.getTimestamp())
		}) {
		val data = data
	}


	/**
	 * Carries the delivery tier name and id without any store or locker details.
	 */
	data class CheckoutSelectShipment(val data: AnalyticsInfoCheckout) :
		AnalyticsEvent("checkout_select_shipment", Bundle().apply {
			putInt("user_id", data.userId)
			putString("shipping_tier", data.deliveryTypeName)
			putInt("shipping_tier_id", data.deliveryTypeId)
			putString("timestamp", AnalyticsParams.getTimestamp())
		})


	/**
	 * The locker id and selection method are written whatever the delivery type in the data.
	 */
	class CheckoutSelectLocker(val data: AnalyticsInfoCheckout) :
		AnalyticsEvent("checkout_select_locker", Bundle().apply {
			putInt("user_id", data.userId)
			putString("locker_id", data.lockerId)
			putString("locker_selection_method", data.lockerSelectionMethod.typeName)
			putString("shipping_tier", data.deliveryTypeName)
			putInt("shipping_tier_id", data.deliveryTypeId)
			putString("timestamp", AnalyticsParams.getTimestamp())
		})


	/**
	 * data is a var, but the bundle is built once in the constructor, so assigning a new value
	 * later leaves the sent parameters unchanged.
	 */
	class CheckoutSelectPayment(var data: AnalyticsInfoCheckout) :
		AnalyticsEvent("checkout_select_payment", Bundle().apply {
			putInt("user_id", data.userId)
			putString("payment_type", data.paymentType)
			putInt("payment_id", data.paymentGroupId)
			putString("timestamp", AnalyticsParams.getTimestamp())
		})


	class CheckoutInvoice(data: AnalyticsInfoCheckout) :
		AnalyticsEvent("checkout_invoice", Bundle().apply {
			putInt("user_id", data.userId)
			putString("timestamp", AnalyticsParams.getTimestamp())
		})


	class CheckoutInvoiceAddInfoOld(val userId: Int) :
		AnalyticsEvent("checkout_invoice_add_info", Bundle().apply {
			putInt("user_id", userId)
			putString("platform", "Android")
			putString("timestamp", AnalyticsParams.getTimestamp())
		})

	class CheckoutInvoiceAddInfo(val data: AnalyticsInfoCheckout) :
		AnalyticsEvent("checkout_invoice_add_info", Bundle().apply {
			putInt("user_id", data.userId)
			putString("timestamp", AnalyticsParams.getTimestamp())
		})

	/**
	 * errorType is sent by its typeName. This Old form takes a bare userId and adds the platform
	 * key, which CheckoutError does not.
	 */
	class CheckoutErrorOld(val userId: Int, val errorType: CheckoutErrorType) :
		AnalyticsEvent("checkout_error", Bundle().apply {
			putInt("user_id", userId)
			putString("platform", "Android")
			putString("error_type", errorType.typeName)
			putString("timestamp", AnalyticsParams.getTimestamp())
		})

	class CheckoutError(val data: AnalyticsInfoCheckout, val errorType: CheckoutErrorType) :
		AnalyticsEvent("checkout_error", Bundle().apply {
			putInt("user_id", data.userId)
			putString("error_type", errorType.typeName)
			putString("timestamp", AnalyticsParams.getTimestamp())
		})

	/**
	 * Both values may be null and are then stored as null values rather than omitted.
	 */
	data class FilterBrand(val filterId: String?, val filterName: String?) :
		AnalyticsEvent("filter_brand", Bundle().apply {
			putString("filter_id", filterId)
			putString("filter_name", filterName)
		})

	/**
	 * link_domain is the host of the Uri converted with toString(), so a Uri with no host yields
	 * the text null.
	 */
	class Click(
		val url: Uri,
		val screenName: String?,
		val previousScreenName: String?,
		val outbound: Boolean?,
	) : AnalyticsEvent("click", Bundle().apply {
		putString("link_domain", url.host.toString())
		putString("link_url", url.toString())
		// A null outbound flag is reported as true.
		putBoolean("outbound", outbound ?: true)
		putString("screen_name", screenName)
		putString("previous_screen_name", previousScreenName)
	})



    /**
     * Built with bundleOf, where the type of each value decides the Bundle entry type; the email
     * string is sent as given.
     */
    data class OnCLickContactBOK(
        val email: String =""
    ) : AnalyticsEvent("start_contact_form", bundleOf("email" to email))

    /**
     * A null filterId is replaced with an empty string so that filter_id always holds a String,
     * whereas filter_name may hold null.
     */
    data class FilterCategories(
        val filterName: String?,
        val filterId: String?
    ) : AnalyticsEvent(
        "filter_categories",
        bundleOf(
            "filter_name" to filterName,
            "filter_id" to (filterId ?: "")
        )
    )

    /**
     * values must already be joined into one string, because nothing is joined here.
     */
    data class FilterDynamic(
        val name: String,
        val values: String
    ) : AnalyticsEvent(
        "filter_detailed",
        bundleOf(
            "filter_name" to name,
            "filter_value" to values
        )
    )

    /**
     * Null bounds become 0F and are stored as Float entries: priceMax null and priceMin 5F send
     * price_max 0.0 and price_min 5.0.
     */
    data class FilterPrice(
        val priceMax: Float?,
        val priceMin: Float?,
        val itemListName: String?,
        val itemListId: String?
    ) : AnalyticsEvent(
        "filter_price",
        bundleOf(
            "price_max" to (priceMax ?: 0F),
            "price_min" to (priceMin ?: 0F),
            "item_list_name" to itemListName,
            "item_list_id" to itemListId
        )
    )

    /**
     * A null rating is sent as 0F, and item_category may be null.
     */
    data class FilterRating(
        val rating: Float?,
        val itemCategory: String?
    ) : AnalyticsEvent("filter_rating", bundleOf(
        "rating" to (rating ?: 0F),
        "item_category" to itemCategory
    ))

    data class FilterSorting(
        val sortName: String?
    ) : AnalyticsEvent("filter_sorting", bundleOf("sorting_method" to sortName))

    data class FilterStatus(
        val filterId: String?,
        val filterName: String?
    ) : AnalyticsEvent(
        "filter_status",
        bundleOf(
            "filter_id" to filterId,
            "filter_name" to filterName
        )
    )

    data class FilterTag(
        val filterId: String?,
        val filterName: String?,
        val itemCategory: String?
    ) : AnalyticsEvent(
        "filter_tag",
        bundleOf(
            "filter_id" to filterId,
            "filter_name" to filterName,
            "item_category" to itemCategory
        )
    )

    /**
     * KlubLinkAccounts sends only its name.
     */
    class KlubLinkAccounts : AnalyticsEvent("klub_link_accounts")
    /**
     * Gender is stored as a String and age as an Int.
     */
    data class KlubJoin(val userGender: String, val userAge: Int) : AnalyticsEvent("klub_join", bundleOf("user_gender" to userGender, "user_age" to userAge))

    /**
     * With a null product the safe call yields null, and toString() turns it into the text null
     * for item_id; item_category is stored as null.
     */
    data class HowToFind(val product: Product?) : AnalyticsEvent("view_shelf_instruction", bundleOf(
        "item_id" to product?.id.toString(),
        "item_category" to product?.category
    ))

    /**
     * These events carry only a name and no parameters.
     */
    class NewsletterSub : AnalyticsEvent("newsletter_sub")
    class NewsletterUnsub : AnalyticsEvent("newsletter_unsub")
    class ProfilePaymentCardListOpen : AnalyticsEvent("profile_payment_card_list_open")
    class ProfilePaymentAddCardAction : AnalyticsEvent("profile_payment_add_card_action")
    class ProfilePaymentAddCardFormOpen : AnalyticsEvent("profile_payment_add_card_form_open")
    class ProfilePaymentAddCardPositiveAuthorization : AnalyticsEvent("profile_payment_positive_authorization")



    /**
     * Ralmetra Go events: the fab event has no parameters, and the ones after it each send a
     * single string.
     */
    class RGOFabOpen: AnalyticsEvent("ralmetra_go_fab_open")

    data class RGOItemScan(val itemId: String): AnalyticsEvent(
        "ralmetra_go_item_scan",
        eventParams = Bundle().apply { putString("item_id", itemId) }
    )

    data class RGOLocalize(val localizationType: String): AnalyticsEvent(
        "ralmetra_go_localize",
        eventParams = Bundle().apply { putString("localization_type", localizationType) }
    )

    class RGOPurchase: AnalyticsEvent("ralmetra_go_purchase")

    /**
     * The payment name given by the caller is sent under payment_type.
     */
    data class RGOSelectedPayment(val paymentName: String): AnalyticsEvent(
        "ralmetra_go_payment_method",
        eventParams = Bundle().apply { putString("payment_type", paymentName) }
    )

    /**
     * value is the totalDiscountAmount argument, and transaction_id is the order id converted to a
     * string. Items come from AnalyticsParams.getItems.
     */
    data class Purchase(
        val products: ArrayList<CartItem>,
        val orderId: Int,
        val data: AnalyticsInfoCheckout,
        val totalDiscountAmount: Double
    ): AnalyticsEvent(
        "purchase",
        eventParams = Bundle().apply {
            putParcelableArray("items", AnalyticsParams.getItems(products))
            putString("transaction_id", orderId.toString())
            putDouble("value", totalDiscountAmount)
            putInt("user_id", data.userId)
            putString("currency", "PLN")
            putString("shipping_tier", data.deliveryTypeName)
            putInt("shipping_tier_id", data.deliveryTypeId)
            putDouble("shipping", data.deliveryCost)
            data.changeEffect?.let {
                putString("change_effect", it.typeName)
            }
            when {
                // As in AddShippingInfo, the delivery type id picks store keys for in-shop, locker
                // keys for the three locker types, and nothing extra otherwise.
                data.deliveryTypeId == DeliveryType.InShop.id -> {
                    putInt("store_id", data.selectedStoreId)
                    putString("store_selection_method", data.storeSelectionMethod.typeName)
                    data.previousStoreId?.let {
                        putInt("previous_store_id", it)
                    }
                    // Here position_on_list is kept for any value of zero or more, so position 0
                    // is sent and only negatives are dropped.
                    data.positionOnList?.takeIf { it >= 0 }?.let {
                        putInt("position_on_list", it)
                    }
                    data.shippingCcDate?.let {
                        putString("shipping_date_cc_calendar", it)
                    }
                    data.indexCcDate?.let {
                        putInt("index_date_cc_calendar", it)
                    }
                }
                data.deliveryTypeId == DeliveryType.Inpost.id ||
                        data.deliveryTypeId == DeliveryType.DhlPoints.id ||
                        data.deliveryTypeId == DeliveryType.Orlen.id
                -> {
                    putString("locker_id", data.lockerId.toString())
                    putString("locker_selection_method", data.lockerSelectionMethod.typeName)
                }
            }
            // The invoice flag, payment type and payment group id are written for every delivery
            // type; payment_details is written only when set.
            putBoolean("is_invoice", data.isInvoice)
            putString("payment_type", data.paymentType)
            putInt("payment_id", data.paymentGroupId)
            data.paymentDetails?.let { putString("payment_details", it) }
            // Adding useType as a top-level parameter
            if (data.paymentGroupId == PaymentGroup.CARD.id) {
                putString("use_type", data.useType.typeName)
            }

            putString("timestamp",AnalyticsParams.getTimestamp())
        })

    /**
     * Reports removal of quantityRemove units. With a SliderProduct the item bundle is full and
     * value is price times quantity. Without one, only the basket item id and quantity are known,
     * and value stays 0.0.
     */
    data class RemoveFromCart(
        val product: SliderProduct?,
        val basketItem: BasketItem,
        val userId: Int,
        val quantityRemove: Int,
        val screenName: String,
    ) : AnalyticsEvent(
        eventName = "remove_from_cart",
        eventParams = Bundle().apply {

            val items = arrayListOf<Bundle>()
            var value = 0.0
            if (product != null) {
                val item = Bundle()
                // discount is oldPrice minus price when oldPrice is positive, otherwise 0.0:
                // oldPrice 10.0 and price 7.5 give 2.5.
                val discount = when {
                    product.oldPrice > 0 -> product.oldPrice - product.price
                    else -> 0.0
                }

                item.putString("item_id", product.id.toString())
                item.putString("item_name", "${product.name} ${product.caption}")
                // Besides the item bundle, item_id, item_category and quantity are also written at
                // the top level of the event bundle.
                putString("item_id", product.id.toString())

                putString("item_category", product.category)
                item.putString("item_category", product.category)
                item.putString("item_brand", product.brand)

                product.category?.split("-")?.forEachIndexed { i, cat ->
                    item.putString("item_category${2 + i}", cat)
                }
                item.putDouble("price", product.price)
                putDouble("discount", discount)
                item.putInt("quantity", quantityRemove)
                putInt("quantity", quantityRemove)
                items.add(item)

                // Example: price 4.5 and quantityRemove 2 give a value of 9.0.
                value += product.price * quantityRemove
            } else {
                val item = Bundle()
                item.putString("item_id", basketItem.id.toString())
                putString("item_id", basketItem.id.toString())
                item.putInt("quantity", quantityRemove)
                putInt("quantity", quantityRemove)
                items.add(item)
            }

            putParcelableArray("items", items.toTypedArray())
            // lowercase() without arguments uses the root locale, so the screen name is
            // lower-cased the same way on every device.
            putString("screen_name", screenName.lowercase())
            putInt("user_id", userId)
            putString("currency", "PLN")
            putDouble("value", value)



            putString("timestamp",AnalyticsParams.getTimestamp())
        }
    )

    /**
     * Items are built from order-history products by AnalyticsParams.getHistoryItemsV2; value and
     * transactionId are sent as given.
     */
    data class Refund(
        val userId: Int,
        val transactionId: String,
        val value: Double,
        val items: List<ProductOrder>
    ): AnalyticsEvent(
        eventName = "refund",
        eventParams = Bundle().apply {
            putString("transaction_id", transactionId)
            putDouble("value", value)
            putString("currency", "PLN")
            putInt("user_id", userId)
            putString("timestamp",AnalyticsParams.getTimestamp())

            putParcelableArray("items", AnalyticsParams.getHistoryItemsV2(items))
        }
    )

    /**
     * Dashboard product removed from list analytics event.
     */
    data class RemoveFromListDashboardProduct(val product: DashboardProduct) :
        AnalyticsEvent(
            "remove_from_list",
            Bundle().apply {
                // With an old price set, the old price is reported as price and the current one as promo price
                var originalPrice = product.price
                // Example: price 6.0 with oldPrice 9.0 sends price 9.0 and price_promo 6.0. With
                // no positive oldPrice it sends price 6.0 and price_promo 0.0.
                val discountedPrice = product.oldPrice
                var price = 0.0
                if (discountedPrice != null && discountedPrice > 0.0) {
                    originalPrice = discountedPrice
                    price = product.price
                }

                putInt(
                    "item_id",
                    product.id,
                )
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
                // A null product list gives an empty products array. Each item sends the same
                // category string under item_category, item_category2 and item_category3, and its
                // price comes from the nested price.price value.
                val arrayProducts = ArrayList<Bundle>()
                products?.forEach { ralmetraGoCartItem ->
                    val productInCart = ralmetraGoCartItem.name + " " + ralmetraGoCartItem.caption
                    arrayProducts.add(
                        Bundle().apply {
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
                // This event uses the keys products, totalAmount and shopId rather than items and
                // value, and adds a fixed Android platform.
                putInt("user_id", userId)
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
                // Same item layout as RalmetraGoEnterCart, except that item_category is the Int 1
                // for every item. The event also sends the invoice flag, the payment method and
                // the Ralmetra Go id.
                val arrayProducts: ArrayList<Bundle> = ArrayList()
                products?.forEach { ralmetraGoCartItem ->
                    val productInCart = ralmetraGoCartItem.name + " " + ralmetraGoCartItem.caption
                    arrayProducts.add(
                        Bundle().apply {
                            putString("item_id", ralmetraGoCartItem.id.toString())
                            putString("item_name", productInCart)
                            putString("item_brand", ralmetraGoCartItem.brand)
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
     * Optional keys are left out when null or empty, since TextUtils.isEmpty treats both alike.
     * search_term is written even when null, and the method, type, engine version, timestamp and
     * user id are always set.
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
            if (TextUtils.isEmpty(prevSearchTerm).not()) {
                putString("previous_search_term", prevSearchTerm)
            }
            if (TextUtils.isEmpty(screenName).not()) {
                // The screen name is lower-cased with Locale.ROOT, so the result does not depend
                // on the device language.
                putString("screen_name", screenName?.lowercase(Locale.ROOT))
            }
            putString("search_term", searchTerm)
            if (TextUtils.isEmpty(itemId).not()) {
                putString("item_id", itemId)
            }
            // search_location follows the same rule: it is sent only for a non-null, non-empty
            // value.
            if (searchLocation != null && searchLocation.isNotEmpty()) {
                putString(
                    "search_location",
                    searchLocation,
                )
            }
            putString("search_method", searchMethod.typeName)
            putString("search_type", searchType.typeName)
            putString("search_engine_version", "ixlera")
            putString("timestamp", AnalyticsParams.getTimestamp())
            // search_suggestion_list is sent only together with search_item, that is when
            // searchItemId is not null; the list itself may still be null.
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
        // The factory functions fix searchMethod for each input kind and set to null the fields
        // that kind cannot supply, so callers do not pass them.
        companion object {
            /**
             * Text search: productId becomes searchItemId, and itemId is always null, so item_id
             * is never sent for typed searches.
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
             * Voice search sends no previous term, screen name or item id.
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
             * Barcode search has no search term; the scanned itemId is required and goes to
             * item_id.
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

    /**
     * Carries only the scanned id and the same engine version string as the search event.
     */
    data class SearchBarcodeRalmetraGo(
        val itemId: String,
    ) : AnalyticsEvent(
        "search_barcode",
        Bundle().apply {
            putString("item_id", itemId)
            putString("search_engine_version", "ixlera")
        },
    )




    /**
     * recommendation_search_term is added only when non-null, while the recommendation flag is
     * always sent.
     */
    class SearchNoResults(
        val searchTerm: String,
        val recommendation: Boolean,
        val recommendationSearchTerm: String?
    ) : AnalyticsEvent("search_no_results", Bundle().apply {
        putString("search_term", searchTerm)
        putBoolean("recommendation", recommendation)
        if (recommendationSearchTerm != null) {
            putString("recommendation_search_term", recommendationSearchTerm)
        }
    })


    /**
     * Badges are joined with commas, so new and eco become new,eco. A null list and a null
     * screenName each leave their key out.
     */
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
        eventParams = Bundle().apply {
            putString("item_list_name", itemListName)
            putString("item_list_id", itemListId)
            putInt("index", index)
            putString("item_type", itemType)
            putString("catalog", catalog)
            badges?.let {
                putString("badges", it.joinToString(","))
            }
            screenName?.let {
                putString("screen_name", it)
            }
        }
    )

    /**
     * Uses also with a named bundle, so the nested item apply block can still write to the outer
     * event bundle. A null sliderProduct yields an empty items array, while the list keys are
     * still sent.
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
    ) : AnalyticsEvent(
        "select_item",
        eventParams = Bundle().also { bundle ->
            val itemBundles = arrayListOf<Bundle>()

            sliderProduct?.let { product ->
                itemBundles.add(Bundle().apply {
                    putString("item_id", product.id.toString())
                    // The caption's first letter is title-cased: name Shampoo with caption repair
                    // gives Shampoo Repair.
                    putString("item_name", "${product.name} ${product.caption?.replaceFirstChar { if (it.isLowerCase()) it.titlecase(Locale.getDefault()) else it.toString() }}")
                    putString("item_brand", product.brand)
                    putString("item_category", product.category)
                    // Category path parts go to item_category2, item_category3, ...
                    product.category?.split("-")?.forEachIndexed { idx, category ->
                        putString("item_category${idx + 2}", category)
                    }
                    if (product.oldPrice > 0) {
                        bundle.putDouble("discount", product.oldPrice - product.price)
                    }
                    putDouble("price", product.price)
                    putInt("index", index)

                    // badge is added only for a non-empty badge list, joining each badge's name
                    // with commas.
                    product.badges?.takeIf { it.isNotEmpty() }?.let {
                        putString("badge", it.joinToString(",") { badge -> badge.name })
                    }
                })
            }

            bundle.putParcelableArray("items", itemBundles.toTypedArray())
            bundle.putString("item_list_name", itemListName)
            bundle.putString("item_list_id", itemListId)
            bundle.putInt("index", index)
            bundle.putString("item_type", itemType)
            bundle.putString("catalog", catalog)
            analyticsName?.let {
                bundle.putString("analytics_name", it)
            }
            // With dashboard card info, its item_list_name and item_list_id replace the values
            // written above, because a later put on the same key overwrites the earlier one.
            dashboardCardInfo?.let {
                bundle.putString("card_content", it.contentName)
                bundle.putString("dashboard_name", it.dashboardName)
                bundle.putString("dashboard_id", it.dashboardName)
                bundle.putString("creative_name", it.creativeName)
                bundle.putString("analytic_name", it.analyticName)
                // creative_slot is an Int and is written only when the card has one.
                it.creativeSlot?.let { slot ->
                    bundle.putInt("creative_slot", slot)
                }
                bundle.putString("item_list_name", it.itemListName)
                bundle.putString("item_list_id", it.itemListId)
                bundle.putString("promotion_title", it.promotionTitle)
                bundle.putString("promotion_subtitle", it.promotionSubtitle)
                bundle.putString("dashboard_id", it.dashboardId)
            }
        }
    )

    /**
     * screen_name is sent as given here, without lower-casing.
     */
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
        eventParams = Bundle().apply {
            putInt("smile_detected", 1)
        }
    )

    /**
     * itemId is an Int entry, and item_category may be null.
     */
    data class Share(val itemId: Int, val itemCategory: String?) : AnalyticsEvent(
        "share", eventParams = Bundle().apply {
            putInt("item_id", itemId)
            putString("item_category", itemCategory)
        }
    )


    /**
     * Never instantiated; serves only as a namespace grouping the concrete event types nested below.
     */
    // ===========================================
    // Useful in shop
    // ===========================================

    data class UsefulInShop(
            val tileName: String,
            val tileOrder: Int,
            val tilePlacement: String,
    ) : AnalyticsEvent(
            eventName = "useful_in_shop",
            eventParams = Bundle().apply {
                // Reports a tile tap with its name, placement and order.
                putString("tile_name", tileName)
                putString("tile_placement", tilePlacement)
                putInt("tile_order", tileOrder)
            }
    )

    data class UsefulInShopOpen(
            val openMethod: OpenMethod,
    ) : AnalyticsEvent(
            eventName = "useful_in_shop_open",
            eventParams = Bundle().apply {
                putString("open_method", openMethod.typeName)
            }
    ) {
        // The typeName of the chosen value is what reaches the bundle.
        enum class OpenMethod(val typeName: String) {
            FLOATING_BUTTON("floating_button"),
            SHAKE_TO_OPEN("shake_to_open"),
            ;
        }
    }

    /**
     * Shares the useful_in_shop event name with UsefulInShop but sends only bottom_sheet_toggle:
     * true gives show and false gives hide.
     */
    data class UsefulInShopMoreDialogOpen(val open: Boolean) : AnalyticsEvent(
            eventName = "useful_in_shop",
            eventParams = Bundle().apply {
                putString("bottom_sheet_toggle", if (open) "show" else "hide")
            }
    )

    /**
     * The four video events build the same bundle. dashboard_id comes from the separate
     * dashboardId argument, while the dashboard and content names come from the card info.
     */
    data class VideoStart(
            val videoId: String,
            val dashboardId: String?,
            val dashboardCardInfo: DashboardCardInfo
    ) : AnalyticsEvent(
            eventName = "video_start",
            eventParams = Bundle().apply {
                putString("video_id", videoId)
                putString("dashboard_id", dashboardId)
                putString("dashboard_name", dashboardCardInfo.dashboardName)
                putString("content_name", dashboardCardInfo.contentName)
            }
    )
    data class VideoProgress(
            val videoId: String,
            val dashboardId: String?,
            val dashboardCardInfo: DashboardCardInfo
    ) : AnalyticsEvent(
            eventName = "video_progress",
            eventParams = Bundle().apply {
                putString("video_id", videoId)
                putString("dashboard_id", dashboardId)
                putString("dashboard_name", dashboardCardInfo.dashboardName)
                putString("content_name", dashboardCardInfo.contentName)
            }
    )
    data class VideoStop(
            val videoId: String,
            val dashboardId: String?,
            val dashboardCardInfo: DashboardCardInfo
    ) : AnalyticsEvent(
            eventName = "video_stop",
            eventParams = Bundle().apply {
                putString("video_id", videoId)
                putString("dashboard_id", dashboardId)
                putString("dashboard_name", dashboardCardInfo.dashboardName)
                putString("content_name", dashboardCardInfo.contentName)
            }
    )
    data class VideoComplete(
            val videoId: String,
            val dashboardId: String?,
            val dashboardCardInfo: DashboardCardInfo
    ) : AnalyticsEvent(
            eventName = "video_complete",
            eventParams = Bundle().apply {
                putString("video_id", videoId)
                putString("dashboard_id", dashboardId)
                putString("dashboard_name", dashboardCardInfo.dashboardName)
                putString("content_name", dashboardCardInfo.contentName)
            }
    )

    class ViewCardProfile : AnalyticsEvent(eventName = "view_card_profile")

    /**
     * Only the enumValue string of the chosen open method is sent.
     */
    class ViewCardRalmetraDashboard(cardOpenMethod: CardOpenMethod) : AnalyticsEvent(
            eventName = "view_card_ralmetra_dashboard",
            eventParams = Bundle().apply {
                putString("card_open_method", cardOpenMethod.enumValue)
            }
    ) {
        enum class CardOpenMethod(val enumValue: String) {
            SHAKE_TO_OPEN("shake_to_open"),
            ICON_TOP_BAR("icon_top_bar"),
            USEFUL_IN_SHOP_YOUR_CARD("useful_in_shop_your_card"),
            USEFUL_IN_SHOP_SECTION("useful_in_shop_section"),
            COUPON_FOR_SMILE("coupon_for_smile"),
            SHOPPING_MISSION("shopping_mission"),
            WIDGET("widget"),
            NONE("")
        }
    }

    class ViewCardRalmetraPush : AnalyticsEvent(
        eventName = "view_card_ralmetra_push"
    )

    // Analytics event types; each one builds the parameter bundle that is sent with its event name.

    data class ViewCart(val userId: Int, val products: List<CartItem>) :
        AnalyticsEvent(eventName = "view_cart", eventParams = Bundle().apply {
            /**
             * value is summed from each cart item's display total: items of 12.0 and 5.5 give
             * 17.5, and an empty cart gives 0.0.
             */
            putParcelableArray("items", AnalyticsParams.getItems(products))
            putInt("user_id", userId)
            putString("currency", "PLN")
            putDouble("value", products.sumOf { it.price.displayPrice.totalPrice })
            putString("timestamp", AnalyticsParams.getTimestamp())
        })

    /**
     * item_category may be null and is then stored as a null value.
     */
    data class ViewCategory(
        val itemCategory: String?,
    ) : AnalyticsEvent(
        eventName = "view_category",
        eventParams = Bundle().apply {
            putString("item_category", itemCategory)
        }
    )

    /**
     * cardName is sent under dashboard_name, and contentName may be null.
     */
    data class ViewContent(
        val contentId: Int,
        val contentName: String?,
        val dashboardId: String,
        val cardName: String = "",
    ) : AnalyticsEvent(
        eventName = "view_content",
        eventParams = Bundle().apply {
            putInt("content_id", contentId)
            putString("content_name", contentName)
            putString("dashboard_id", dashboardId)
            putString("dashboard_name", cardName)
        }
    )

    /**
     * coupon_id is converted to a String here, while ActivateCoupon sends it as an Int.
     */
    data class ViewCoupon(
        val couponId: Int,
        val couponName: String?,
        val itemCategory: String?,
    ) : AnalyticsEvent(
        eventName = "view_coupon",
        eventParams = Bundle().apply {
            putString("coupon_id", couponId.toString())
            putString("coupon_name", couponName)
            putString("item_category", itemCategory)
        }
    )

    /**
     * Sends one item bundle. The unsplit category is repeated in item_category, item_category2 and
     * item_category3. The item's own price goes inside the item, while the price argument goes to
     * the top level.
     */
    data class ViewItem(
        val item: Product,
        val price: Double,
        val badges: List<String>?,
    ) : AnalyticsEvent(
        eventName = "view_item",
        eventParams = Bundle().apply {
            putParcelableArray(
                "items", arrayListOf<Bundle>(Bundle().apply {
                    putString("item_id", item.id.toString())
                    putString("item_name", item.name + " " + item.caption)
                    putString("item_brand", item.brand)
                    putString("item_category", item.category)
                    putString("item_category2", item.category)
                    putString("item_category3", item.category)
                    putDouble("price", item.price)
                    badges?.let {
                        putString("badges", it.joinToString(","))
                    }
                }).toTypedArray()
            )
            putDouble("price", price)
            putString("currency", "PLN")
        }
    )

    /**
     * Same three keys as the photo and review events below: item id, optional category and price.
     */
    data class ViewItemAvailability(
        val itemId: Int,
        val itemCategory: String?,
        val price: Double,
    ) : AnalyticsEvent(
        eventName = "view_item_availability",
        eventParams = Bundle().apply {
            putInt("item_id", itemId)
            putString("item_category", itemCategory)
            putDouble("price", price)
        }
    )


    // View-item-list event: builds the analytics bundle from a product list,
    // list metadata and optional filter data.
    data class ViewItemList(
        val itemList: List<ListProduct>?,
        val itemListName: String,
        val itemListId: String,
        val numberOfResults: Int,
        val itemType: String? = null,
        val catalog: String? = null,
        val offsetIndex: Int = 0,
        val filter: FilterContainer? = null,
        val dashboardCardInfo: DashboardCardInfo? = null,
        val filterData: Filters? = null
    ) : AnalyticsEvent(
        "view_item_list",
        createBundle(
            itemList, itemListName, itemListId, numberOfResults,
            itemType, catalog, offsetIndex, filter, dashboardCardInfo, filterData
        )
    ) {
        // createBundle lives in the companion because the bundle must exist before the superclass
        // constructor runs, when instance members are not yet available.
        companion object {

            /**
             * Builds the view_item_list bundle: up to 200 item bundles with absolute indexes, the
             * list identity taken from either the arguments or the dashboard card, and, when a
             * FilterContainer is given, one filter_ key per active filter plus a filter count.
             */
            private fun createBundle(
                itemList: List<ListProduct>?,
                itemListName: String,
                itemListId: String,
                numberOfResults: Int,
                itemType: String?,
                catalog: String?,
                offsetIndex: Int,
                filter: FilterContainer?,
                dashboardCardInfo: DashboardCardInfo?,
                filterData: Filters?,
            ): Bundle {
                val bundle = Bundle()
                val items = mutableListOf<Bundle>()
                // Only the last 200 products are sent, and their indexes stay absolute. With 250
                // items and offsetIndex 20, indexOffset is 50 and offset is 70, so the first kept
                // item (position 50 in the list) is reported with index 70. A null list gives an
                // empty items array.
                val listSize = itemList?.size ?: 0
                val indexOffset = if (listSize > 200) listSize - 200 else 0
                val offset = indexOffset + offsetIndex
                itemList?.takeLast(200)?.forEachIndexed { idx, it ->
                    val viewItem = Bundle().also { b ->
                        b.putString("item_id", "${it.id}")
                        b.putString(
                            "item_name",
                            "${it.name} ${
                                it.caption?.replaceFirstChar { c ->
                                    if (c.isLowerCase()) c.titlecase(Locale.getDefault()) else c.toString()
                                }
                            }"
                        )
                        b.putString("item_brand", it.brand)
                        b.putString("item_category", it.category)
                        it.category?.split("-")?.forEachIndexed { c_index, s ->
                            b.putString("item_category${c_index + 2}", s)
                        }
                        // loyaltyPrice is preferred when it is set; otherwise the regular price is
                        // sent.
                        b.putDouble("price", it.loyaltyPrice ?: it.price)
                        val ind: Int = idx + offset
                        b.putInt("index", ind)
                        // Each item repeats the list name, passed through removeEmotes(), and the
                        // list id.
                        b.putString("item_list_name", itemListName.removeEmotes())
                        b.putString("item_list_id", itemListId)
                        // badge joins the badge names with commas and is left out for a null or
                        // empty list.
                        if (!it.badges.isNullOrEmpty()) {
                            b.putString("badge", it.badges.joinToString(",") { it.name.toString() })
                        }
                    }
                    items.add(viewItem)
                }
                bundle.putParcelableArray("items", items.toTypedArray())
                bundle.putInt("number_of_results", numberOfResults)

                // Without card info the arguments name the list. With card info, the card's
                // content name, promotion texts and dashboard id are sent, and creativeName
                // replaces itemListId when it is set.
                if (dashboardCardInfo == null) {
                    bundle.putString("item_list_name", itemListName.removeEmotes())
                    bundle.putString("item_list_id", itemListId)
                } else {
                    bundle.putString("item_list_name", dashboardCardInfo.contentName?.removeEmotes())
                    bundle.putString("promotion_title", dashboardCardInfo.promotionTitle)
                    bundle.putString(
                        "promotion_subtitle", dashboardCardInfo.promotionSubtitle
                    )
                    bundle.putString("dashboard_id", dashboardCardInfo.dashboardId)
                    bundle.putString("item_list_id", dashboardCardInfo.creativeName ?: itemListId)
                }

                itemType?.let { bundle.putString("item_type", it) }
                catalog?.let { bundle.putString("catalog", it) }
                // Each filter_ key is added only when its filter is active. Sorting and category
                // also need their change flags to be true, and brands need isFromBrands to be
                // false; a null flag counts as not set.
                filter?.let { f ->
                    if (f.sortOrder != null && f.isChangeSortOrder == true) {
                        bundle.putString("filter_Sortowanie", f.sortOrderName)
                    }
                    if (f.category != null && f.isChangeCategory == true) {
                        bundle.putString("filter_Kategoria", f.category?.name ?: "")
                    }
                    if (f.brands != null && f.isFromBrands == false) {
                        bundle.putString("filter_Marka",
                            f.brands?.joinToString(",") { brandFacet -> brandFacet.brandName.toString() })
                    }
                    // A missing or boundary value falls back to the container's range: priceFrom 0
                    // and priceTo 120 with priceMin 2.5 give filter_Cena 2.5-120.0. The from side
                    // falls back on 0 or null, the to side on 5000 or null.
                    val (priceFrom, priceTo) = f.priceFrom to f.priceTo
                    if (priceFrom != null || priceTo != null) {
                        val fromValue =
                            if (priceFrom == 0f || priceFrom == null) f.priceMin else priceFrom
                        val toValue =
                            if (priceTo == 5000f || priceTo == null) f.priceMax else priceTo
                        bundle.putString("filter_Cena", "$fromValue" + "-" + "$toValue")
                    }
                    // Facet names are used directly. A facet with an empty name is looked up by
                    // key in filterData, and one that is still not found adds an empty entry to
                    // the comma list.
                    val recommendet: List<FacetValue> = f.recommended ?: listOf()
                    if (recommendet.isNotEmpty()) {
                        bundle.putString(
                            "filter_Polecane",
                            recommendet.joinToString(",") { facet ->
                                if (facet.name.isNotEmpty()) {
                                    facet.name
                                } else {
                                    filterData?.recommended?.values?.firstOrNull { it.key == facet.key }?.name
                                        ?: ""
                                }
                            })
                    }
                    // Promotions are resolved the same way, against filterData.promotions.
                    val promotions: List<FacetValue> = f.promotion ?: listOf()
                    if (promotions.isNotEmpty()) {
                        bundle.putString(
                            "filter_Promocje",
                            promotions.joinToString(",") { facet ->
                                if (facet.name.isNotEmpty()) {
                                    facet.name
                                } else {
                                    filterData?.promotions?.values?.firstOrNull { it.key == facet.key }?.name
                                        ?: ""
                                }
                            })

                    }

                    // Each dynamic filter gets its own key built from its name, with the first
                    // letter upper-cased and spaces turned into underscores, so skin type becomes
                    // filter_Skin_type. Names for empty facets are looked up in
                    // filterData.dynamicFilters.
                    f.dynamicFilter?.entries?.forEach {
                        val key = it.key
                        val value = it.value.joinToString(",") { facet ->
                            if (facet.name.isNotEmpty()) {
                                facet.name
                            } else {
                                filterData?.dynamicFilters?.firstOrNull { it.key == facet.key }?.name
                                    ?: ""
                            }
                        }
                        bundle.putString("filter_${key.replaceFirstChar { it.uppercase() }.replace(" ", "_")}", value)
                    }
                    // number_of_filter comes from filterCountForFilterV2() on the container and is
                    // sent whenever a filter is given.
                    bundle.putInt("number_of_filter", f.filterCountForFilterV2())
                }

                return bundle
            }
        }
    }


    // Analytics event classes. Each one builds its analytics bundle and passes it to its AnalyticsEvent base.

    data class ViewItemListBasket(val item: RecommendedContainer) : AnalyticsEvent(
        "view_item_list",
        Bundle().apply {
            /**
             * Each recommended product becomes one item bundle, and no index is sent. The list is
             * named by the container's label and identified by its campaignID.
             */
            putParcelableArray(
                "items",
                item
                    .products
                    .map {
                        Bundle().apply {
                            putString("item_id", it.id.toString())
                            putString("item_name", "${it.name} ${it.caption}")
                            putString("item_brand", it.brand)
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

    /**
     * The photo, review and more-reviews events share the same three keys: item id, optional
     * category and price.
     */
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

    /**
     * Adds item_name and a PLN currency to the same item id, category and price layout.
     */
    data class ViewItemRichContent(
        val itemId: Int,
        val itemName: String,
        val itemCategory: String?,
        val price: Double,
    ) : AnalyticsEvent("view_item_rich_content", Bundle().apply {
        putInt("item_id", itemId)
        putString("item_name", itemName)
        putString("item_category", itemCategory)
        putString("currency", "PLN")
        putDouble("price", price)
    })

    /**
     * itemName is sent under slider_name, and it may be null.
     */
    data class ViewItemSuggestedProduct(
        val itemId: Int,
        val itemName: String?,
    ) : AnalyticsEvent("view_item_suggested_product", Bundle().apply {
        putInt("item_id", itemId)
        putString("slider_name", itemName)
    })

    /**
     * The tab index and all names are sent as given, with no formatting.
     */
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

    class ViewNotifications : AnalyticsEvent("view_notifications")

    class ViewProductCatalog : AnalyticsEvent("view_product_catalog")

    /**
     * uniqueSearchTerm is sent as an Int alongside the search text.
     */
    data class ViewSearchResult(
        val searchText: String,
        val uniqueSearchTerm: Int,
    ) : AnalyticsEvent("view_search_results", Bundle().apply {
        putString("search_term", searchText)
        putInt("unique_search_term", uniqueSearchTerm)
    })

    /**
     * Sends the scanned EAN together with the Const.DEVICE_INFO value.
     */
    data class WrongEan(val ean: String) : AnalyticsEvent("scan_wrong_barcode", Bundle().apply {
        putString("device_info", Const.DEVICE_INFO)
        putString("product_ean", ean)
    })
}
