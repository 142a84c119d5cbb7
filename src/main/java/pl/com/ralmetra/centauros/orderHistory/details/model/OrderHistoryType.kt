/*
 * Maps numeric order type ids to constants; fromId returns NONE for an unmatched id such as 3.
 */
package pl.com.ralmetra.centauros.orderHistory.details.model

enum class OrderHistoryType(val id: Int) {
    ONLINE(1),
    RALMETRA_GO(5),
    GIFT_CARD(6),
    OFFLINE(7),
    NONE(0);

    companion object {
        fun fromId(id: Int) = entries.firstOrNull { it.id == id } ?: NONE
    }
}
