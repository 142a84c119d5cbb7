/*
 * Serializable request body that carries the order type, the cart items and the cart total. The
 * version defaults to Config.VERSION_DELIVERY, and product discounts default to enabled.
 */
package pl.com.ralmetra.centauros.checkoutV6.model

import java.io.Serializable

import pl.com.ralmetra.centauros.basic.Config

data class DeliveriesBody(
    val orderType: Int,
    val items: List<DeliveriesItem>,
    val totalCartPrice: Double,
    val version: Int = Config.VERSION_DELIVERY,
    val useProductDiscounts: Boolean = true,
) : Serializable
