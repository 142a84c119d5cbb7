/*
 * One shop's product availability and delivery dates; every field is nullable and only shop can be
 * reassigned.
 */
package pl.com.ralmetra.centauros.checkoutV6.model

import pl.com.ralmetra.centauros.checkout.model.ShopInformation

data class ResponseCustomerBasketAvailability(
    val availabilityUpdatedOn: String?,
    var shop: ShopInformation?,
    val productsAvailability: ProductsAvailability?,
    val deliveryDates: List<DeliveryDate>?
)
