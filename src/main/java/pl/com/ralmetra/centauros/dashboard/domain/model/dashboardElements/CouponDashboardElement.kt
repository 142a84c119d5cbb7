/*
 * Defines a dashboard card that shows a titled list of coupons, with its analytics title and card
 * name both taken from title.
 */
package pl.com.ralmetra.centauros.dashboard.domain.model.dashboardElements

import pl.com.ralmetra.centauros.coupon.model.Coupon
import pl.com.ralmetra.centauros.dashboard.domain.model.DashboardHomeAction

data class CouponDashboardElement(
    override val id: String,
    val title: String,
    val couponList: List<Coupon> = emptyList(),
    val action: DashboardHomeAction,
    override val bannerFriendlyName: String?,
) : DashboardElement() {

    /**
     * A refresh keeps the coupons already held by an older coupon card; for any other element
     * type, this card is used as it is.
     */
    override fun mapElement(oldMatchingElement: DashboardElement): DashboardElement {
        if (oldMatchingElement !is CouponDashboardElement) return this
        return copy(couponList = oldMatchingElement.couponList)
    }

    override val creativeName: String = "card-with-coupons"

    override val analyticsTitle: String
        get() = title

    override val cardName: String
        get() = title
}
