/*
 * Value holder for a dashboard shop card; only the subtitle may be null.
 */
package pl.com.ralmetra.centauros.dashboard.domain.shop.model

import pl.com.ralmetra.centauros.dashboard.domain.model.DashboardShopAction

data class DashboardShopCardData(
    val cardId: String,
    val action: DashboardShopAction,
    val title: String,
    val subtitle: String?
)
