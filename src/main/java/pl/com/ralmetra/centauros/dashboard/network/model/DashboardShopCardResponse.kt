/*
 * Describes one shop card by its id, integer action type, title and optional subtitle.
 */
package pl.com.ralmetra.centauros.dashboard.network.model

data class DashboardShopCardResponse(
    val cardId: String,
    val cardActionType:Int,
    val cardTitle:String,
    val cardSubtitle:String?
)
