/*
 * Callback for a product check's outcome: success, or failure with a ChangeEffect and, optionally,
 * the cart items at fault.
 */
package pl.com.ralmetra.centauros.checkoutV6.interfaces

import pl.com.ralmetra.centauros.basic.analytics.ChangeEffect
import pl.com.ralmetra.centauros.basket.model.CartItem

interface CheckProductListener {
    fun dataOk()
    fun dataError(
        changeEffect: ChangeEffect,
        badItems: List<CartItem> = emptyList()
    )
}
