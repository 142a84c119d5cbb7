/*
 * Pairs a delivery row holder with the order's total price.
 */
package pl.com.ralmetra.centauros.checkoutV6.model

data class DeliveryItem(val deliveryHolder: DeliveryHolder,
                        val orderTotalPrice: Double)
