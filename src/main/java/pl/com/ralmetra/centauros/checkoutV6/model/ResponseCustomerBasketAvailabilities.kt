/*
 * Groups basket availability into shops with available products and shops without; the timestamp
 * and both lists may be null.
 */
package pl.com.ralmetra.centauros.checkoutV6.model

data class ResponseCustomerBasketAvailabilities(
    val availabilityUpdatedOn: String?,
    val shopsWithAvailableProducts: List<ResponseCustomerBasketAvailability>?,
    val shopsWithNoAvailableProducts: List<ResponseCustomerBasketAvailability>?
)
