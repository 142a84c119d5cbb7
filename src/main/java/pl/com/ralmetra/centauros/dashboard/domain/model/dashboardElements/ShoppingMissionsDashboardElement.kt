/*
 * Dashboard card model holding a list of shopping missions; when refreshed it reuses the previous
 * element's missions, and its card name follows whichever mission index is marked as on screen.
 */
package pl.com.ralmetra.centauros.dashboard.domain.model.dashboardElements

import pl.com.ralmetra.centauros.shoppingMissions.model.Mission

data class ShoppingMissionsDashboardElement(
    override val id: String,
    val missions: List<Mission> = emptyList(),
    override val bannerFriendlyName: String?,
) : DashboardElement() {

    // Keeps the missions already held by the previous element of the same type.
    override fun mapElement(oldMatchingElement: DashboardElement): DashboardElement {
        // A previous element of any other type is ignored and this element is returned as is.
        if (oldMatchingElement !is ShoppingMissionsDashboardElement) return this
        return copy(
            missions = oldMatchingElement.missions
        )
    }

    override val creativeName: String = "shopping mission"
    override val analyticsTitle: String
        get() = ""

    /**
     * Declared in the body, so copy() and equality skip it and a copied element starts again at
     * -1, meaning no mission is shown.
     */
    var currentMissionOnScreen = -1

    /**
     * Example: index 1 with two missions gives the second mission's title and description; -1 or
     * an index past the end falls back to "shopping mission".
     */
    override val cardName: String
        get() = missions.getOrNull(currentMissionOnScreen)
            ?.let { it.title + " - " + it.getAnalyticsDescription() }
            ?: creativeName

}
