/*
 * Bundles delivery items, order type and cart total; version defaults to Const.VERSION_DELIVERY,
 * and useProductDiscounts defaults to true.
 */
package pl.com.ralmetra.centauros.basket.model

import pl.com.ralmetra.centauros.basic.Const

data class DeliveriesBody(
    val items: List<DeliveriesItem>,
    val orderType: Int,
    val totalCartPrice: Double,
    val version: Int = Const.VERSION_DELIVERY,
    val useProductDiscounts: Boolean = true
)
