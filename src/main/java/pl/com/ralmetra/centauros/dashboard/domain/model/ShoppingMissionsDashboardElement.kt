/*
 * Dashboard card model for a carousel of shopping missions; remapping against an older instance
 * keeps the older mission list.
 */
package pl.com.ralmetra.centauros.dashboard.domain.model

import pl.com.ralmetra.centauros.shoppingMissions.model.Mission

data class ShoppingMissionsDashboardElement(
    override val id: String,
    val missions: List<Mission> = emptyList()
) : DashboardElement() {

    override val creativeName = "shopping mission"

    /**
     * Declared in the body, so copy, equals and hashCode ignore it and a mapElement copy restarts
     * at -1.
     */
    var currentMissionOnScreen: Int = -1

    override val analyticsTitle: String = ""

    override val cardName: String = ""

    override fun mapElement(oldMatchingElement: DashboardElement): DashboardElement =
        if (oldMatchingElement !is ShoppingMissionsDashboardElement) {
            this
        } else {
            this.copy(missions = oldMatchingElement.missions)
        }
}
