/*
 * Request body carrying delivery items, an order type and the cart total.
 */
package pl.com.ralmetra.centauros.delivery.model

import pl.com.ralmetra.centauros.checkoutV6.model.DeliveriesItem

data class DiscountsBody(val items: List<DeliveriesItem>, val orderType: Int, val totalCartPrice: Double)
