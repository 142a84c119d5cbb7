/*
 * Placeholder element with blank labels. Its mapping always returns itself and ignores any older
 * element.
 */
package pl.com.ralmetra.centauros.dashboard.domain.model.dashboardElements

data class EmptyDashboardElement(
    override val id: String,
    override val bannerFriendlyName: String? = null,
) : DashboardElement() {
    override val creativeName = ""
    override val analyticsTitle: String get() = ""
    override val cardName: String get() = ""

    override fun mapElement(oldMatchingElement: DashboardElement): DashboardElement = this
}
