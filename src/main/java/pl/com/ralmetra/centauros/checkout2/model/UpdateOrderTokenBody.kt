/*
 * Immutable wrapper around one order id string.
 */
package pl.com.ralmetra.centauros.checkout2.model

class UpdateOrderTokenBody (val orderId: String)
