/*
 * Gives each order filter category a numeric id; the ids are 1, 5, 6 and 7, not consecutive.
 */
package pl.com.ralmetra.centauros.orderHistory.list.model

enum class FilterType(val id: Int) {
    ONLINE(1),
    RALMETRA_GO(5),
    GIFT_CARD(6),
    OFFLINE(7)
}
