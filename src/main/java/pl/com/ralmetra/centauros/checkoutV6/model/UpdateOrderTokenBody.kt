/*
 * Holds a single order id; as a plain class it compares by identity and has no copy.
 */
package pl.com.ralmetra.centauros.checkoutV6.model

class UpdateOrderTokenBody(
    val orderId: String
)
