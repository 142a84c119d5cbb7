package pl.com.ralmetra.centauros.checkoutV6.model

import pl.com.ralmetra.centauros.basic.model.BaseServerResponse
import pl.com.ralmetra.centauros.shipping.model.OrderShipping

/**
 * The user's last order's delivery, payment and shipping form (order/last), which a new checkout
 * starts from. A field the server leaves out reads as null.
 */
class LastOrder {
    val lastDelivery: OrderDelivery? = null

    val lastPayment: OrderPayment? = null

    val lastShipping: OrderShipping? = null

    class ServerResponse : BaseServerResponse<LastOrder>()
}
