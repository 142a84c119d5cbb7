/*
 * Groups a device, shop number, product list, optional session id and payment, and a display-price
 * flag into one immutable value; version falls back to a shared constant unless passed.
 */
package pl.com.ralmetra.centauros.takeAndGo.basic.model

import pl.com.ralmetra.centauros.basic.Const
import pl.com.ralmetra.centauros.takeAndGo.payment.model.TakeAndGoPayment
import pl.com.ralmetra.centauros.takeAndGo.model.Product

class TakeAndGoSummaryBody(
    val deviceId: String,
    val products: List<Product>,
    val shopNumber: Int,
    val sngId : String?,
    val payment: TakeAndGoPayment?,
    val withDisplayPrice: Boolean,
    val version: Int = Const.VERSION_CART_SUMMARY
)
