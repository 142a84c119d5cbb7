/*
 * Dashboard element that holds a titled coupon list and an action; analytics use its title and a
 * fixed creative name.
 */
package pl.com.ralmetra.centauros.dashboard.domain.model

import pl.com.ralmetra.centauros.coupon.model.Coupon

data class CouponDashboardElement(
    override val id: String,
    val title: String,
    val couponList: List<Coupon> = emptyList(),
    val action: DashboardHomeAction
) : DashboardElement() {
    override val creativeName = "card-with-coupons"
    override val analyticsTitle = title
}
