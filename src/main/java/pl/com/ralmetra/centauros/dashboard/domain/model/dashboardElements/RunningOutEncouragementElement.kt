/*
 * Dashboard card model for the running-out encouragement, carrying a title, optional subtitle,
 * description and media, with its card and analytics names taken from the title.
 */
package pl.com.ralmetra.centauros.dashboard.domain.model.dashboardElements

import pl.com.ralmetra.centauros.dashboard.domain.model.DashboardMedia

data class RunningOutEncouragementElement(
    override val id: String,
    val title: String,
    val subtitle: String?,
    val cardDescription: String,
    val mediaList: List<DashboardMedia>?,
    override val bannerFriendlyName: String?,
) : DashboardElement() {

    /**
     * Returns itself unchanged, so a refreshed element never inherits data from the previous
     * matching element.
     */
    override fun mapElement(oldMatchingElement: DashboardElement): DashboardElement = this
    override val creativeName: String = "running-out"
    override val cardName: String = title
    override val analyticsTitle: String
        get() = title
}
