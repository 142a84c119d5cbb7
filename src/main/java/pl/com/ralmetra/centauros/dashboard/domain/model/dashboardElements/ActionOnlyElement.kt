/*
 * Dashboard element that carries just a home action, named on its card by creativeName.
 */
package pl.com.ralmetra.centauros.dashboard.domain.model.dashboardElements

import pl.com.ralmetra.centauros.dashboard.domain.model.DashboardHomeAction

data class ActionOnlyElement(
    override val id: String,
    override val creativeName: String,
    val dashboardHomeAction: DashboardHomeAction,
    override val bannerFriendlyName: String? = null
) : DashboardElement() {
    /**
     * Outside the constructor, so equals, hashCode and copy ignore it.
     */
    var additionalParameter: String? = null

    override val cardName: String
        get() = creativeName
    override val analyticsTitle: String
        get() = ""

    /**
     * Returns itself; nothing from the old element carries over.
     */
    override fun mapElement(oldMatchingElement: DashboardElement): DashboardElement {
        return this
    }
}
