/*
 * Models a dashboard card for CSR content, made of a title, optional subtitle, data and media
 * list, and an action, with the title reused as card name and analytics title.
 */
package pl.com.ralmetra.centauros.dashboard.domain.model.dashboardElements

import pl.com.ralmetra.centauros.dashboard.domain.model.DashboardHomeAction
import pl.com.ralmetra.centauros.dashboard.domain.model.DashboardMedia
import pl.com.ralmetra.centauros.dashboard.network.model.DashboardCSRData

data class CSRDashboardElement(
    override val id: String,
    val title: String,
    val subtitle: String?,
    val data: DashboardCSRData?,
    val mediaList: List<DashboardMedia>?,
    val action: DashboardHomeAction,
    override val bannerFriendlyName: String?,
) : DashboardElement() {

    override val creativeName = "csr"
    override val analyticsTitle: String
        get() = title
    override val cardName: String
        get() = title

    /**
     * Refreshing never carries over fields from an older element, so the new content always wins.
     */
    override fun mapElement(oldMatchingElement: DashboardElement): DashboardElement = this
}
