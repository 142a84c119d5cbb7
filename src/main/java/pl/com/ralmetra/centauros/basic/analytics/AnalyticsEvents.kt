package pl.com.ralmetra.centauros.basic.analytics

import android.os.Bundle
import pl.com.ralmetra.centauros.basket.model.CartItem
import pl.com.ralmetra.centauros.checkoutV6.model.AnalyticsInfoCheckout
import pl.com.ralmetra.centauros.dashboard.domain.model.DashboardProduct
import pl.com.ralmetra.centauros.delivery.enums.DeliveryType
import pl.com.ralmetra.centauros.paymentManager.models.PaymentGroup

/**
 * Only groups the event types. The nested classes extend AnalyticsEvent, and the private
 * constructor keeps this outer class from being created.
 */
sealed class AnalyticsEvents private constructor() {

    data class ActivateCoupon(
        val couponId: Int,
        val couponName: String?
    ) : AnalyticsEvent(
            name = "activate_coupon",
            params = Bundle().apply {
                putInt("coupon_id", couponId)
                putString("coupon_name", couponName)
            }
        )

    data class ActivateListOffline(
        val discount: String?,
        val value: String?,
        val productIds: String?
    ) : AnalyticsEvent(
            name = "activate_list_offline",
            params = Bundle().apply {
                putString("discount", discount)
                putString("value", value)
                putString("item_ids", productIds)
            }
    )

    data class AddPaymentInfo(
        val data: AnalyticsInfoCheckout,
        val products: List<CartItem>,
        val totalCost: Double
    ) : AnalyticsEvent(
            name = "add_payment_info",
            params = Bundle().apply {
                putInt("user_id", data.userId)
                // The currency is always PLN, so the value and shipping amounts are taken to be in
                // PLN.
                putString("currency", "PLN")
                putDouble("value", totalCost)
                putString("payment_type", data.paymentType)
                putInt("payment_id", data.paymentGroupId)

                // Optional details are left out of the bundle when null rather than stored as
                // null.
                data.paymentDetails?.let { putString("payment_details", it) }
                data.paymentDetailsId?.let { putInt("payment_details_id", it) }

                putParcelableArray("items", AnalyticsParams.getItems(products))
                // The bundle is built in the constructor, so this records when the event object
                // was created, not when it is sent.
                putString("timestamp", AnalyticsParams.getTimestamp())

                // The use type is only reported for card payments
                if (data.paymentGroupId == PaymentGroup.CARD.id)
                    putString("use_type", data.useType.typeName)
            }
    )

    data class AddShippingInfo(
        val data: AnalyticsInfoCheckout,
        val products: List<CartItem>,
        val totalPrice: Double
    ) : AnalyticsEvent(
            name = "add_shipping_info",
            params = Bundle().apply {
                putParcelableArray("items", AnalyticsParams.getItems(products))
                putString("currency", "PLN")
                putInt("user_id", data.userId)
                putString("shipping_tier", data.deliveryTypeName)
                putInt("shipping_tier_id", data.deliveryTypeId)
                putDouble("value", totalPrice)
                putDouble("shipping", data.deliveryCost)

                data.changeEffect?.let {
                    putString("change_effect", it.typeName)
                }

                val deliveryTypeId = data.deliveryTypeId

                // Store fields are sent only for in-shop delivery and locker fields only for the
                // three locker types. Any other delivery type gets neither.
                if (deliveryTypeId == DeliveryType.InShop.id) {
                    putInt("store_id", data.selectedStoreId)
                    putString("store_selection_method", data.storeSelectionMethod.typeName)

                    data.previousStoreId?.let {
                        putInt("previous_store_id", it)
                    }

                    data.positionOnList?.let {
                        // A position of zero or below is left out, the same as a null one.
                        if (it > 0) putInt("position_on_list", it)
                    }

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

                putString("timestamp", AnalyticsParams.getTimestamp())
            }
    )

    data class AddToListDashboardProduct(
        val product: DashboardProduct
    ) : AnalyticsEvent(
            name = "add_to_list",
            params = Bundle().apply {
                var price = product.price
                // Stays 0.0 when there is no positive old price, so price_promo is 0.0 rather than
                // absent. With price 19.99 and oldPrice 24.99, price becomes 24.99 and price_promo
                // 19.99.
                var oldPrice = 0.0

                // With a valid old price, the old price is reported as the price and the current one as the promo price
                if ((product.oldPrice != null) && (product.oldPrice!! > 0)) {
                    oldPrice = product.price
                    price = product.oldPrice!!
                }

                putInt("item_id", product.id)
                // The key is still written, with a null value.
                putString("item_category", null)
                putDouble("price", price)
                putDouble("price_promo", oldPrice)
            }
    )

    data class BadgeClick(
        val badgeName: String,
        val itemId: Int?,
        val location: String
    ) : AnalyticsEvent(
            name = "badge_click",
            params = Bundle().apply {
                putString("badge_name", badgeName)
                // A null item id leaves the key out, because putInt needs a non-null value.
                itemId?.let { putInt("item_id", it) }
                putString("location", location)
            }
    )
}
