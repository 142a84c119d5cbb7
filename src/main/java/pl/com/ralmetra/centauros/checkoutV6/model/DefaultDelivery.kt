/*
 * Bundles a DeliveryItem with its price and a ResponseCustomerBasketAvailability, and all three
 * are non-null and immutable.
 */
package pl.com.ralmetra.centauros.checkoutV6.model

import pl.com.ralmetra.centauros.checkout.model.DeliveryItem

data class DefaultDelivery(
        val deliveryItem: DeliveryItem,
        val price: Double,
        val availability: ResponseCustomerBasketAvailability
)
