/*
 * Shop entry that wraps a delivery helper as its state.
 */
package pl.com.ralmetra.centauros.dashboard.domain.shop.model

import pl.com.ralmetra.centauros.basic.helpers.DeliveryHelper

data class ShopItem(
    val state : DeliveryHelper
) : DashboardShopItem()
