/*
 * Gathers what one order carries, from its token and shop to discounts, delivery, payment,
 * shipping, cart items and address, into a single Java-serializable value.
 */
package pl.com.ralmetra.centauros.checkout.model

import java.io.Serializable

import pl.com.ralmetra.centauros.basic.Const
import pl.com.ralmetra.centauros.checkout.forms.model.OrderShipping
import pl.com.ralmetra.centauros.checkoutV6.model.OrderCartItem
import pl.com.ralmetra.centauros.checkoutV6.model.OrderDelivery
import pl.com.ralmetra.centauros.checkoutV6.model.OrderDiscounts
import pl.com.ralmetra.centauros.checkoutV6.model.OrderPayment
import pl.com.ralmetra.centauros.takeAndGo.payment.model.BundleVersion

/**
 * Every parameter has a default, so an empty instance can be built and its var fields filled in
 * later, while userID, bundleVersion and version stay fixed once constructed.
 */
data class OrderDetails(

    var orderToken: String = "",
    var shopNumber: Int = 0,

    var discounts: OrderDiscounts? = null,
    var delivery: OrderDelivery? = null,
    var payment: OrderPayment? = null,
    var payments: List<OrderPayment>? = null,
    var shipping: OrderShipping? = null,

    var acceptance: Boolean = false,
    var captchaResponse: String? = null,
    var cartItems: List<OrderCartItem>? = null,

    var paymentAddress: PaymentAddress? = null,


    val userID: Int = 0,
    val bundleVersion: BundleVersion = Const.BUNDLE_VERSION,
    val version : Int = Const.VERSION_SAVE_WITH_STEP
) : Serializable
