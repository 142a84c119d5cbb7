/*
 * Three adapter entry kinds, ORDER, SAVED_MONEY and INFO, with ids 1 to 3.
 */
package pl.com.ralmetra.centauros.orderHistory.list.model

enum class OrderHistoryAdapterType(val id: Int) {
    ORDER(1),
    SAVED_MONEY(2),
    INFO(3)
}
