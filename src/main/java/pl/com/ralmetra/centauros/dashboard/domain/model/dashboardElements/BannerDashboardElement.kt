/*
 * Wraps a list of banner info models as a single dashboard element, and mapElement always keeps
 * the new instance.
 */
package pl.com.ralmetra.centauros.dashboard.domain.model.dashboardElements

import pl.com.ralmetra.centauros.dashboard.domain.model.DashboardBannerInfoModel

data class BannerDashboardElement(
    val dashboardBannerInfoList: List<DashboardBannerInfoModel>,
    override val bannerFriendlyName: String? = null
) : DashboardElement() {

    override val creativeName = "banner"

    /**
     * Fixed, so every banner element shares this id whatever its list holds.
     */
    override val id = "-996"

    override val analyticsTitle: String get() = ""

    override val cardName: String get() = creativeName

    override fun mapElement(oldMatchingElement: DashboardElement): DashboardElement = this
}
