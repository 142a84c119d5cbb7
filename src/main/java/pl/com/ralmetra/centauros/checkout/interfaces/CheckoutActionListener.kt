/*
 * Callbacks the checkout flow reports to its host. They cover going back to the basket, a saved
 * order with its id and details, and named progress show and hide. They also cover errors, a
 * changed-items dialog given new and old cart lists, and a changed-price dialog.
 */
package pl.com.ralmetra.centauros.checkout.interfaces

import pl.com.ralmetra.centauros.basket.model.CartItem
import pl.com.ralmetra.centauros.checkout.model.OrderDetails
import pl.com.ralmetra.centauros.checkout.model.OrderOnline

interface CheckoutActionListener {
    fun backToBasket()
    fun successSaveOrder(id: Int, orderDetails: OrderDetails, orderOnline: OrderOnline)
    fun showProgress(name: String)
    fun hideProgress(name: String)
    fun loadError(message: String? = null, code: Int? = null)
    fun openChangeDialog(newItems: List<CartItem>, oldItems: List<CartItem>)
    fun openChangePriceDialog(items: List<CartItem>)
}
