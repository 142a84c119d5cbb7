/*
 * Footer element that uses its creative name as its card name and never takes state from an older
 * element.
 */
package pl.com.ralmetra.centauros.dashboard.domain.model.dashboardElements

import java.io.Serializable

data class FooterDashboardElement(
    override val id: String,
    override val bannerFriendlyName: String?
) : DashboardElement(), Serializable {
    /**
     * Fixed to false, so a footer is never modal.
     */
    override val modal: Boolean = false
    override val creativeName = "footer"
    override val analyticsTitle: String get() = ""
    override val cardName: String get() = creativeName

    override fun mapElement(oldMatchingElement: DashboardElement): DashboardElement = this
}
