/*
 * Reloads the delivery list from the current cart items and the cart total price, then reloads
 * product availability.
 */
package pl.com.ralmetra.centauros.checkout.viewModels

import pl.com.ralmetra.centauros.basket.model.DeliveriesItem

internal suspend fun CheckoutViewModel.refreshDeliveryListTail() {
    deliveryModule.loadDeliveryList(
        cartSummary.cartItems.map {
            DeliveriesItem(
                id = it.id,
                quantity = it.quantity,
                displayTotalPrice = it.price.displayPriceAvailable.totalPrice
            )
        },
        getTotalPrice()
    )

    loadAvailabilityProducts()
}
