/*
 * A calendar card for the dashboard that uses its title as both the analytics title and the card
 * name, and whose mapping step always keeps the newly built instance.
 */
package pl.com.ralmetra.centauros.dashboard.domain.model.dashboardElements

import pl.com.ralmetra.centauros.dashboard.domain.model.DashboardHomeAction

data class CalendarDashboardElement(
    override val id: String,
    val title: String,
    val subtitle: String?,
    val action: DashboardHomeAction,
    val agreementAccepted: Boolean,
    override val bannerFriendlyName: String?,
) : DashboardElement() {
    /**
     * Returns itself whatever type oldMatchingElement has, so no field is carried over from the
     * element being replaced.
     */
    override fun mapElement(oldMatchingElement: DashboardElement): DashboardElement {
        return this
    }

    override val analyticsTitle: String
        get() = title
    override val creativeName: String = "calendar"

    override val cardName: String
        get() = title
}
