package pl.com.ralmetra.centauros.basic.analytics

import android.os.Bundle
import pl.com.ralmetra.centauros.basic.model.BasketItem
import pl.com.ralmetra.centauros.basket.model.CartItem
import pl.com.ralmetra.centauros.checkoutV6.model.AnalyticsInfoCheckout
import pl.com.ralmetra.centauros.delivery.enums.DeliveryType
import pl.com.ralmetra.centauros.orderHistory.details.model.Product as ProductOrder
import pl.com.ralmetra.centauros.paymentManager.models.PaymentGroup
import pl.com.ralmetra.centauros.productV2.model.SliderProduct

/**
 * Each nested event fixes its event name and fills its parameter Bundle once, when it is
 * constructed.
 */
abstract class AnalyticsEvents {

    class RGOFabOpen: AnalyticsEvent("ralmetra_go_fab_open")

    data class RGOItemScan(val itemId: String): AnalyticsEvent(
        "ralmetra_go_item_scan",
        bundle = Bundle().apply { putString("item_id", itemId) }
    )

    data class RGOLocalize(val localizationType: String): AnalyticsEvent(
        "ralmetra_go_localize",
        bundle = Bundle().apply { putString("localization_type", localizationType) }
    )

    class RGOPurchase: AnalyticsEvent("ralmetra_go_purchase")

    data class RGOSelectedPayment(val paymentName: String): AnalyticsEvent(
        "ralmetra_go_payment_method",
        bundle = Bundle().apply { putString("payment_type", paymentName) }
    )

    data class Purchase(
        val products: ArrayList<CartItem>,
        val orderId: Int,
        val data: AnalyticsInfoCheckout,
        val totalDiscountAmount: Double
    ): AnalyticsEvent(
        "purchase",
        bundle = Bundle().apply {
            putParcelableArray("items", AnalyticsParams.getItems(products))
            putString("transaction_id", orderId.toString())
            putDouble("value", totalDiscountAmount)
            putInt("user_id", data.userId)
            putString("currency", "PLN")
            putString("shipping_tier", data.deliveryTypeName)
            putInt("shipping_tier_id", data.deliveryTypeId)
            putDouble("shipping", data.deliveryCost)
            // change_effect, payment_details and the optional store fields are left out when null
            // rather than sent empty.
            data.changeEffect?.let {
                putString("change_effect", it.typeName)
            }
            when {
                // Store fields go only with in-shop delivery and locker fields only with the three
                // locker types. Any other delivery type sends neither set.
                data.deliveryTypeId == DeliveryType.InShop.id -> {
                    putInt("store_id", data.selectedStoreId)
                    putString("store_selection_method", data.storeSelectionMethod.typeName)
                    data.previousStoreId?.let {
                        putInt("previous_store_id", it)
                    }
                    // A negative position is treated as absent and is not sent.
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
            putBoolean("is_invoice", data.isInvoice)
            putString("payment_type", data.paymentType)
            putInt("payment_id", data.paymentGroupId)
            data.paymentDetails?.let { putString("payment_details", it) }
            // Adding useType as a top-level parameter
            if (data.paymentGroupId == PaymentGroup.CARD.id) {
                putString("use_type", data.useType.typeName)
            }

            // The bundle is built in the constructor, so the timestamp marks when the event object
            // was created.
            putString("timestamp",AnalyticsParams.getTimestamp())
        })

    data class RemoveFromCart(
        val product: SliderProduct?,
        val basketItem: BasketItem,
        val userId: Int,
        val quantityRemove: Int,
        val screenName: String,
    ) : AnalyticsEvent(
        name = "remove_from_cart",
        bundle = Bundle().apply {

            val items = arrayListOf<Bundle>()
            var value = 0.0
            if (product != null) {
                val item = Bundle()
                val discount = when {
                    // Discount counts only when an old price is set. For example, oldPrice 20.0
                    // and price 15.0 give 5.0, and oldPrice 0.0 gives 0.0.
                    product.oldPrice > 0 -> product.oldPrice - product.price
                    else -> 0.0
                }

                item.putString("item_id", product.id.toString())
                item.putString("item_name", "${product.name}v ${product.caption}")
                putString("item_id", product.id.toString())

                putString("item_category", product.category)
                item.putString("item_category", product.category)
                item.putString("item_brand", product.brand)

                // Each dash-separated part of the category becomes its own key, starting at
                // item_category2. For example, "a-b" gives item_category2 = "a" and item_category3
                // = "b", while item_category keeps the full string.
                product.category?.split("-")?.forEachIndexed { i, cat ->
                    item.putString("item_category${2 + i}", cat)
                }
                item.putDouble("price", product.price)
                putDouble("discount", discount)
                item.putInt("quantity", quantityRemove)
                putInt("quantity", quantityRemove)
                items.add(item)

                // Value is unit price times the removed quantity, so 15.0 × 2 gives 30.0. Without
                // a product, value stays 0.0.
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
            // The screen name is lowercased, so one screen reports the same value whatever its
            // casing.
            putString("screen_name", screenName.lowercase())
            putInt("user_id", userId)
            putString("currency", "PLN")
            putDouble("value", value)



            putString("timestamp",AnalyticsParams.getTimestamp())
        }
    )

    data class Refund(
        val userId: Int,
        val transactionId: String,
        val value: Double,
        val items: List<ProductOrder>
    ): AnalyticsEvent(
        name = "refund",
        bundle = Bundle().apply {
            putString("transaction_id", transactionId)
            putDouble("value", value)
            putString("currency", "PLN")
            putInt("user_id", userId)
            putString("timestamp",AnalyticsParams.getTimestamp())

            putParcelableArray("items", AnalyticsParams.getHistoryItemsV2(items))
        }
    )
}
