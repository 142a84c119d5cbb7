/*
 * Models a limited-offer dashboard card whose title also serves as its analytics title and card
 * name. Its optional vouchers can be carried over from an element of the same type in the previous
 * list through mapElement.
 */
package pl.com.ralmetra.centauros.dashboard.domain.model.dashboardElements

import pl.com.ralmetra.centauros.dashboard.domain.model.VoucherDetails

data class LimitedOfferDashboardElement(
    override val id: String,
    val title: String,
    val vouchers: VoucherDetails? = null,
    val gradientFirstColor: String?,
    val gradientSecondColor: String?,
    override val bannerFriendlyName: String?,
) : DashboardElement() {
    override val creativeName = "limited offer"

    override val analyticsTitle: String
        get() = title

    override val cardName: String
        get() = title

    // Keeps the vouchers of the matching element from the previous list.
    override fun mapElement(oldMatchingElement: DashboardElement): DashboardElement {
        if (oldMatchingElement !is LimitedOfferDashboardElement)
            return this
        // The copy takes the old vouchers even when they are null, so any vouchers given to this
        // instance are replaced.
        return copy(
            vouchers = oldMatchingElement.vouchers
        )
    }
}
