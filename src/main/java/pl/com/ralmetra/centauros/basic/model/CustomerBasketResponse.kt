/*
 * Basket payload of items, order id and total, with a typed server response wrapper.
 */
package pl.com.ralmetra.centauros.basic.model

data class CustomerBasketResponse (
        var items: List<BasketItem> = listOf(),
        var orderId: String = "",
        var total: Int = 0
) {
    class ServerResponse : BaseServerResponseV5<CustomerBasketResponse>()
}
