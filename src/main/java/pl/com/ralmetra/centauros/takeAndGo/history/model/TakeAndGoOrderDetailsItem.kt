/*
 * Models the row types of an order details screen as seven sealed variants: order info, price
 * summary, shop, single product, product list, payments and total payment. Most variants wrap a
 * nullable history model, and the info, product and product-list rows also carry a listener.
 * Exhaustive `when` expressions over this type must handle every variant.
 */
package pl.com.ralmetra.centauros.takeAndGo.history.model

import pl.com.ralmetra.centauros.takeAndGo.basic.model.TakeAndGoOrderHistoryDetails
import pl.com.ralmetra.centauros.takeAndGo.basic.model.TakeAndGoOrderHistoryPayments
import pl.com.ralmetra.centauros.takeAndGo.basic.model.TakeAndGoOrderHistoryProduct
import pl.com.ralmetra.centauros.takeAndGo.basic.model.TakeAndGoOrderHistoryShop

import flag.Flagged

sealed class TakeAndGoOrderDetailsItem {

    /**
     * expand is a var and also a data-class constructor property, so it feeds the generated equals
     * and hashCode, and changing it changes the item's hash.
     */
    data class TakeAndGoOrderInfoItem(

        val takeAndGoOrderHistoryDetails: TakeAndGoOrderHistoryDetails?,
        val listener: OrderInfoListener?,
        var expand: Boolean?,
        val barcodeInfo:String?

        )
        : TakeAndGoOrderDetailsItem()

    data class TakeAndGoOrderPriceContainerItem(

        val takeAndGoOrderHistoryDetails: TakeAndGoOrderHistoryDetails?

    ) : TakeAndGoOrderDetailsItem()

    data class TakeAndGoOrderShopPurchaseItem(

        val takeAndGoOrderHistoryShop: TakeAndGoOrderHistoryShop?

    ) : TakeAndGoOrderDetailsItem()

    data class TakeAndGoOrderProductItem(
        val takeAndGoOrderHistoryProduct: TakeAndGoOrderHistoryProduct?,
        val listener: Flagged? = null
    ) : TakeAndGoOrderDetailsItem()

    data class TakeAndGoOrderProductList(

        val products: List<TakeAndGoOrderHistoryProduct>,
        val expand: Boolean,
        val listener: ProductListListener,

        ) : TakeAndGoOrderDetailsItem()

    data class TakeAndGoOrderPaymentItem(

        val takeAndGoOrderHistoryPayments: List<TakeAndGoOrderHistoryPayments>?

    ) : TakeAndGoOrderDetailsItem()

    data class TakeAndGoOrderTotalPayment(

        val takeAndGoOrderHistoryDetails: TakeAndGoOrderHistoryDetails?

                                         ) : TakeAndGoOrderDetailsItem()

    /**
     * Two items count as equal here when they share a runtime class. The data-class variants
     * generate their own equals from their constructor properties.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other?.javaClass != javaClass) return false

        return true
    }

    override fun hashCode(): Int {
        return javaClass.hashCode()
    }

}
