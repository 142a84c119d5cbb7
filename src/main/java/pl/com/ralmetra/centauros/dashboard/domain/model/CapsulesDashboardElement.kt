/*
 * Dashboard element that carries a list of capsules, with a fixed default id and empty analytics
 * names.
 */
package pl.com.ralmetra.centauros.dashboard.domain.model

import pl.com.ralmetra.centauros.dashboard.network.model.Capsule

data class CapsulesDashboardElement(
    override val id: String = CAPSULES_DASHBOARD_ELEMENT_ID,
    val capsules: List<Capsule>
) : DashboardElement() {
    override val creativeName = ""
    override val analyticsTitle = ""
}
