/*
 * Defines the closed set of entry kinds that make up an order's details, each holding only the
 * data that entry needs, plus a listener for interactive ones. Because the class is sealed, a
 * `when` over it can cover every kind without an else branch. Data classes give value equality, so
 * entries can be compared field by field.
 */
package pl.com.ralmetra.centauros.order.model

import orderdata.OrderDetailsData

import orderlisteners.OrderActionsListener
import orderlisteners.OrderPaymentListener
import orderlisteners.ProfileListAdapter
import orderlisteners.ProfileClickListener

import pl.com.ralmetra.centauros.checkoutV6.model.CartItemDetails
import pl.com.ralmetra.centauros.delivery.model.ShopInformation

sealed class OrderDetailsItem {
    /**
     * Details may be null here, while the price entry below requires them non-null.
     */
    data class OrderInfoItem(val orderHeaderData: OrderHistoryHeader, val orderDetailsData: OrderDetailsData?): OrderDetailsItem()

    /**
     * Equality includes the listener, so an entry built with a different listener instance
     * compares unequal even with the same flag.
     */
    data class OrderProductsExpandItem(val expand: Boolean, val listener: ProfileListAdapter) : OrderDetailsItem()
    data class OrderProductsItem(val cartItemDetails: CartItemDetails, val productDetailsListener: ProfileClickListener) : OrderDetailsItem()
    data class OrderPriceContainerItem(val orderHeaderData: OrderHistoryHeader, val orderDetailsData: OrderDetailsData): OrderDetailsItem()
    data class OrderDeliveryMethodItem(val footer: OrderHistoryFooter?, val shopInformation: ShopInformation?) : OrderDetailsItem()
    data class OrderRecipientItem(val footer: OrderHistoryFooter,val isLogged: Boolean) : OrderDetailsItem()
    data class OrderInvoiceItem(val footer : OrderHistoryFooter) : OrderDetailsItem()

    data class OrderPaymentAddressItem(val paymentAddress: PaymentAddress) : OrderDetailsItem()

    data class OrderPaymentItem(val summary: OrderHistorySummary?, val orderHeaderData: OrderHistoryHeader,
                                val footer: OrderHistoryFooter?, val isLogged: Boolean,val listener: OrderPaymentListener?): OrderDetailsItem()

    data class OrderStatusItem(val orderStatus: List<OrderStatusHistoryModel>) : OrderDetailsItem()

    data class OrderActionsItem(val orderHeaderData: OrderHistoryHeader, val footer: OrderHistoryFooter, val listener: OrderActionsListener) : OrderDetailsItem() {
        /**
         * Compares the same three constructor properties the generated equality would, including
         * the listener.
         */
        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (javaClass != other?.javaClass) return false
            other as OrderActionsItem
            if (orderHeaderData != other.orderHeaderData) return false
            if (footer != other.footer) return false
            if (listener != other.listener) return false
            return true
        }
    }
}
