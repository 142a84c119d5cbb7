/*
 * Gathers one order's token, shop, user, discounts, delivery, payment, shipping, cart items and
 * acceptance into one serializable data class. Every field has a default, so any field can be left
 * out when the object is built and set later.
 */
package pl.com.ralmetra.centauros.checkoutV6.model

import java.io.Serializable

import pl.com.ralmetra.centauros.shipping.model.OrderShipping
import pl.com.ralmetra.centauros.takeAndGo.payment.model.BundleVersion

data class OrderDetails(
    var orderToken: String = "",
    var shopNumber: Int = 0,

    var userID: Int = 0,

    var discounts: OrderDiscounts? = null,

    var delivery: OrderDelivery? = null,
    var payment: OrderPayment? = null,
    var shipping: OrderShipping? = null,

    var acceptance: Boolean = false,
    var captchaResponse: String? = null,

    var cartItems: List<OrderCartItem>? = null,
    var bundleVersion: BundleVersion? = null,
    var paymentAddress: PaymentAddress? = null,

    var version: Int = 0,
) : Serializable
