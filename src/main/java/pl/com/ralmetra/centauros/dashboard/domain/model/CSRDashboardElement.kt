/*
 * Holds one CSR dashboard entry with its text, optional data and media, and an action, and gives
 * the base type its analytics names.
 */
package pl.com.ralmetra.centauros.dashboard.domain.model

import pl.com.ralmetra.centauros.dashboard.network.model.DashboardCSRData

data class CSRDashboardElement(
    override val id: String,
    val title: String,
    val subtitle: String?,
    val data: DashboardCSRData?,
    val mediaList: List<DashboardMedia>?,
    val action: DashboardHomeAction,
) : DashboardElement() {
    /**
     * Reads the title on each access, so analytics always reports the displayed title.
     */
    override val analyticsTitle: String
        get() = title
    override val creativeName = "csr"
}
