/*
 * Shop entry pairing a title with a card number.
 */
package pl.com.ralmetra.centauros.dashboard.domain.shop.model

data class RalmetraCard(
    val title : String,
    val cardNumber : String
) : DashboardShopItem() {

    companion object {
        /**
         * Shared marker that callers can compare a title against.
         */
        const val EMPTY_TITLE = "{empty_title}"
    }
}
