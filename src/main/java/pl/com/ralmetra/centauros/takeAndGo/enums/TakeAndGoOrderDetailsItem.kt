/*
 * Describes each kind of row in an order-details list as a sealed class, so a when over it can
 * cover every case; each subclass carries the nullable data its row shows, and two also carry a
 * click callback.
 */
package pl.com.ralmetra.centauros.takeAndGo.enums

import pl.com.ralmetra.centauros.takeAndGo.listener.OrderInfoCallbacks
import pl.com.ralmetra.centauros.takeAndGo.listener.ProductClickCallback
import pl.com.ralmetra.centauros.takeAndGo.model.TakeAndGoDiscount
import pl.com.ralmetra.centauros.takeAndGo.model.TakeAndGoOrderHistoryDetails
import pl.com.ralmetra.centauros.takeAndGo.model.TakeAndGoOrderHistoryPayments
import pl.com.ralmetra.centauros.takeAndGo.model.TakeAndGoOrderHistoryProduct
import pl.com.ralmetra.centauros.takeAndGo.model.TakeAndGoOrderHistoryShop

sealed class TakeAndGoOrderDetailsItem {

    // Two items are equal when they are of the same concrete class.
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        // For a null other, javaClass is null and differs from this class, so the result is false.
        return !(javaClass != other?.javaClass)
    }

    /**
     * Matches equals, since items of one class share one hash; each data subclass below generates
     * its own equals and hashCode from its constructor properties, so these apply only to non-data
     * subclasses.
     */
    override fun hashCode(): Int {
        return javaClass.hashCode()
    }

    data class TakeAndGoOrderInfoItem(val takeAndGoOrderHistoryDetails: TakeAndGoOrderHistoryDetails?,
                                      val listener: OrderInfoCallbacks?,
                                      var expand: Boolean?,
                                      val barcodeInfo: String?) : TakeAndGoOrderDetailsItem()

    data class TakeAndGoOrderProductItem(val takeAndGoOrderHistoryProduct: TakeAndGoOrderHistoryProduct?,
                                         val listener: ProductClickCallback?) : TakeAndGoOrderDetailsItem()

    data class TakeAndGoOrderPriceContainerItem(val takeAndGoOrderHistoryDetails: TakeAndGoOrderHistoryDetails?) : TakeAndGoOrderDetailsItem()

    /**
     * Holds one non-null discount, unlike the nullable list in the expand item.
     */
    data class TakeAndGoOrderDiscounts(val discounts: TakeAndGoDiscount) : TakeAndGoOrderDetailsItem()

    data class TakeAndGoOrderExpandDiscounts(val expand: Boolean?,
                                             val discounts: List<TakeAndGoDiscount>?) : TakeAndGoOrderDetailsItem()

    data class TakeAndGoOrderTotalPayment(val takeAndGoOrderHistoryDetails: TakeAndGoOrderHistoryDetails?) : TakeAndGoOrderDetailsItem()

    data class TakeAndGoOrderShopPurchaseItem(val takeAndGoOrderHistoryShop: TakeAndGoOrderHistoryShop?) : TakeAndGoOrderDetailsItem()

    data class TakeAndGoOrderPaymentItem(val takeAndGoOrderHistoryPayments: List<TakeAndGoOrderHistoryPayments>?) : TakeAndGoOrderDetailsItem()
}
