/*
 * Holds the banner entries as one dashboard element with a fixed id and creative name.
 */
package pl.com.ralmetra.centauros.dashboard.domain.model

data class BannerDashboardElement(
    val dashboardBannerInfoList: List<DashboardBannerInfoModel>
) : DashboardElement() {
    override val id: String = "-996"
    override val creativeName: String = "banner"
    /**
     * Keeps its own banner list and ignores the old element.
     */
    override fun mapElement(oldMatchingElement: DashboardElement): DashboardElement = this
    override val analyticsTitle: String get() = ""
    override val cardName: String get() = ""
}
