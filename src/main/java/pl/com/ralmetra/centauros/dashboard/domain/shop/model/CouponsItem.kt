/*
 * Dashboard shop entry carrying a titled list of coupons.
 */
package pl.com.ralmetra.centauros.dashboard.domain.shop.model

import pl.com.ralmetra.centauros.coupon.model.Coupon

data class CouponsItem(
    val title : String,
    val coupons : List<Coupon>
) : DashboardShopItem()
