/*
 * Dashboard element for a titled limited offer with optional vouchers and gradient colors, using
 * its title for both analytics and card naming.
 */
package pl.com.ralmetra.centauros.dashboard.domain.model

data class LimitedOfferDashboardElement(
    override val id: String,
    val title: String,
    val vouchers: VoucherDetails? = null,
    val gradientFirstColor: String?,
    val gradientSecondColor: String?
) : DashboardElement() {

    override val creativeName = "limited offer"
    override val analyticsTitle: String get() = title
    override val cardName: String get() = title

    override fun mapElement(oldMatchingElement: DashboardElement): DashboardElement =
        (oldMatchingElement as? LimitedOfferDashboardElement)?.let {
            // The old element's vouchers replace this one's, even when null; other element types
            // return this unchanged.
            copy(vouchers = it.vouchers)
        } ?: this
}
