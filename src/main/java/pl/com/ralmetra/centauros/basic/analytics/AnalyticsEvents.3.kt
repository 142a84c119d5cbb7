package pl.com.ralmetra.centauros.basic.analytics

import android.net.Uri
import android.os.Bundle
import pl.com.ralmetra.centauros.checkoutV6.model.AnalyticsInfoCheckout

abstract class AnalyticsEvents {

	class CheckoutTermsAccept(data: AnalyticsInfoCheckout, termsType: CheckoutTermsType) :
		AnalyticsEvent("checkout_terms_accept", Bundle().apply {
			putInt("user_id", data.userId)
			putString("terms_type", termsType.typeName)
			/**
			 * The timestamp is read when the event object is constructed, not when it is sent.
			 */
			putString("timestamp", AnalyticsParams.timestamp)
		}) {
		val data = data
		val termsType = termsType
	}

	class CheckoutUseGitCard(
		data: AnalyticsInfoCheckout,
		val giftCardId: Int,
		val giftCardValue: Double,
		val giftCardUseValue: Double,
	) : AnalyticsEvent("checkout_use_gift_card", Bundle().apply {
		putInt("user_id", data.userId)
		putString("timestamp", AnalyticsParams.timestamp)
		putDouble("gift_card_value", giftCardValue)
		putDouble("gift_card_use_value", giftCardUseValue)
		putInt("gift_card_id", giftCardId)
	}) {
		val data = data
	}

	class CheckoutRemoveGitCard(data: AnalyticsInfoCheckout, val giftCardId: Int) :
		AnalyticsEvent("checkout_remove_gift_card", Bundle().apply {
			putInt("user_id", data.userId)
			putInt("gift_card_id", giftCardId)
			putString("timestamp", AnalyticsParams.timestamp)
		}) {
		val data = data
	}

	class CheckoutRemoveCard(data: AnalyticsInfoCheckout) :
		AnalyticsEvent("checkout_remove_card", Bundle().apply {
			putInt("user_id", data.userId)
			putString("timestamp", AnalyticsParams.timestamp)
		}) {
		val data = data
	}

	class CheckoutShowNotAvailable(data: AnalyticsInfoCheckout) :
		AnalyticsEvent("checkout_show_not_available", Bundle().apply {
			putInt("user_id", data.userId)
			putString("timestamp", AnalyticsParams.timestamp)
		})


	class CheckoutStoreConfirm(data: AnalyticsInfoCheckout, decision: String) : AnalyticsEvent(
		"checkout_store_confirm", Bundle().apply {
			putInt("user_id", data.userId)
			putInt("store_id", data.selectedStoreId)
			// A null changeEffect still adds the key, with a null value.
			putString("change_effect", data.changeEffect?.typeName)
			putString("decision", decision)
		})

	/**
	 * Optional keys are left out when their value is null, unlike putString with null, which keeps
	 * the key with a null value.
	 */
	data class CheckoutSelectCcDate(val data: AnalyticsInfoCheckout) :
		AnalyticsEvent("checkout_select_cc_date", Bundle().apply {
			data.shippingCcDate?.let { putString("shipping_date_cc_calendar", it) }
			data.indexCcDate?.let { putInt("index_date_cc_calendar", it) }
			putInt("store_id", data.selectedStoreId)
		})


	class CheckoutOnlinePaymentDetails(val data: AnalyticsInfoCheckout) :
		AnalyticsEvent("checkout_online_payment_details", Bundle().apply {
			putInt("user_id", data.userId)
			putString("payment_details", data.paymentDetails)
			data.paymentDetailsId?.let { putInt("payment_details_id", it) }
			putString("timestamp", AnalyticsParams.timestamp)
		})

	class CheckoutOnlinePaymentDetailsOld(val userId: Int, val paymentDetails: String) :
		AnalyticsEvent("checkout_online_payment_details", Bundle().apply {
			putInt("user_id", userId)
			putString("platform", "Android")
			putString("payment_details", paymentDetails)
			putString("timestamp", AnalyticsParams.timestamp)
		})


	class CheckoutNearbyStoresMap(val data: AnalyticsInfoCheckout) :
		AnalyticsEvent("checkout_nearby_stores_map", Bundle().apply {
			putInt("user_id", data.userId)
			putString("timestamp", AnalyticsParams.timestamp)
		})

	class CheckoutSelectStore(data: AnalyticsInfoCheckout) :
		AnalyticsEvent("checkout_select_store", Bundle().apply {
			putInt("user_id", data.userId)
			putInt("store_id", data.selectedStoreId)
			putString("store_selection_method", data.storeSelectionMethod.typeName)
			// Only positive ids are sent, so zero and negative previous ids are dropped.
			data.previousStoreId?.let { if (it > 0) putInt("previous_store_id", it) }
			// -1 means no position, so the key is omitted rather than sent as -1.
			data.positionOnList?.let { if (it != -1) putInt("position_on_list", it) }
			putString("timestamp", AnalyticsParams.timestamp)
		}) {
		val data = data
	}


	/**
	 * As a data class, equals and hashCode compare only data, so two events with different
	 * timestamps are still equal.
	 */
	data class CheckoutSelectShipment(val data: AnalyticsInfoCheckout) :
		AnalyticsEvent("checkout_select_shipment", Bundle().apply {
			putInt("user_id", data.userId)
			putString("shipping_tier", data.deliveryTypeName)
			putInt("shipping_tier_id", data.deliveryTypeId)
			putString("timestamp", AnalyticsParams.timestamp)
		})


	class CheckoutSelectLocker(val data: AnalyticsInfoCheckout) :
		AnalyticsEvent("checkout_select_locker", Bundle().apply {
			putInt("user_id", data.userId)
			putString("locker_id", data.lockerId)
			putString("locker_selection_method", data.lockerSelectionMethod.typeName)
			putString("shipping_tier", data.deliveryTypeName)
			putInt("shipping_tier_id", data.deliveryTypeId)
			putString("timestamp", AnalyticsParams.timestamp)
		})


	/**
	 * The bundle is built once in the constructor, so assigning a new data later leaves the logged
	 * parameters unchanged.
	 */
	class CheckoutSelectPayment(var data: AnalyticsInfoCheckout) :
		AnalyticsEvent("checkout_select_payment", Bundle().apply {
			putInt("user_id", data.userId)
			putString("payment_type", data.paymentType)
			putInt("payment_id", data.paymentGroupId)
			putString("timestamp", AnalyticsParams.timestamp)
		})


	class CheckoutInvoice(data: AnalyticsInfoCheckout) :
		AnalyticsEvent("checkout_invoice", Bundle().apply {
			putInt("user_id", data.userId)
			putString("timestamp", AnalyticsParams.timestamp)
		})


	class CheckoutInvoiceAddInfoOld(val userId: Int) :
		AnalyticsEvent("checkout_invoice_add_info", Bundle().apply {
			putInt("user_id", userId)
			putString("platform", "Android")
			putString("timestamp", AnalyticsParams.timestamp)
		})

	class CheckoutInvoiceAddInfo(val data: AnalyticsInfoCheckout) :
		AnalyticsEvent("checkout_invoice_add_info", Bundle().apply {
			putInt("user_id", data.userId)
			putString("timestamp", AnalyticsParams.timestamp)
		})

	class CheckoutErrorOld(val userId: Int, val errorType: CheckoutErrorType) :
		AnalyticsEvent("checkout_error", Bundle().apply {
			putInt("user_id", userId)
			putString("platform", "Android")
			putString("error_type", errorType.typeName)
			putString("timestamp", AnalyticsParams.timestamp)
		})

	class CheckoutError(val data: AnalyticsInfoCheckout, val errorType: CheckoutErrorType) :
		AnalyticsEvent("checkout_error", Bundle().apply {
			putInt("user_id", data.userId)
			putString("error_type", errorType.typeName)
			putString("timestamp", AnalyticsParams.timestamp)
		})

	data class FilterBrand(val filterId: String?, val filterName: String?) :
		AnalyticsEvent("filter_brand", Bundle().apply {
			putString("filter_id", filterId)
			putString("filter_name", filterName)
		})

	class Click(
		val url: Uri,
		val screenName: String?,
		val previousScreenName: String?,
		val outbound: Boolean?,
	) : AnalyticsEvent("click", Bundle().apply {
		// The host is nullable, and Kotlin's toString on null gives the text "null", so a URI
		// without a host logs "null" as link_domain.
		putString("link_domain", url.host.toString())
		putString("link_url", url.toString())
		// A null outbound flag is reported as true.
		putBoolean("outbound", outbound ?: true)
		putString("screen_name", screenName)
		putString("previous_screen_name", previousScreenName)
	})

}
