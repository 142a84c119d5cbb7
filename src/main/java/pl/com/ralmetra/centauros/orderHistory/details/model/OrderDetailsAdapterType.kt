/*
 * Lists the order details section kinds, each with a fixed numeric id.
 */
package pl.com.ralmetra.centauros.orderHistory.details.model

/**
 * Ids run 1 to 9 in declaration order, so each id equals ordinal plus one.
 */
enum class OrderDetailsAdapterType(val id: Int) {
    Header(1),
    Statuses(2),
    ProductList(3),
    Summary(4),
    Information(5),
    DeliveryShop(6),
    ClickAndCollectPickupCode(7),
    Payments(8),
    IncompleteOrder(9)
}
