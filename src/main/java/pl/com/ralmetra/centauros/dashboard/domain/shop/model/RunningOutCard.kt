/*
 * Card-based shop entry holding network product responses, which may be null.
 */
package pl.com.ralmetra.centauros.dashboard.domain.shop.model

import pl.com.ralmetra.centauros.dashboard.network.model.DashboardProductResponse

/**
 * Because products is a var, reassigning it changes this object's equals and hashCode results.
 */
data class RunningOutCard (
    val cardNumber : String,
    val title : String,
    val subtitle : String?,
    var products : List<DashboardProductResponse>?
) : DashboardShopItem()
