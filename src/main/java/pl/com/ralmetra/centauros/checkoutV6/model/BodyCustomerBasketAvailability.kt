/*
 * Wraps a list of CustomerBasketAvailability id and quantity entries in one immutable value.
 */
package pl.com.ralmetra.centauros.checkoutV6.model

data class BodyCustomerBasketAvailability(
		val items: List<CustomerBasketAvailability>)
