/*
 * Callback for a capsule click, carrying a type id, an extra string parameter and the clicked
 * element.
 */
package pl.com.ralmetra.centauros.dashboard.presentation.home.viewholders

import pl.com.ralmetra.centauros.dashboard.domain.model.dashboardElements.DashboardElement

interface CapsuleActionListener {
    fun onCapsuleClick(typeId: Int, additionalParam: String, dashboardElement: DashboardElement)
}
