/*
 * Placeholder element that carries only an id, returns itself unchanged when mapped and has blank
 * labels.
 */
package pl.com.ralmetra.centauros.dashboard.domain.model

data class EmptyDashboardElement(override val id: String) : DashboardElement() {
    override fun mapElement(oldMatchingElement: DashboardElement) = this
    override val creativeName = ""
    override val analyticsTitle: String = ""
    override val cardName: String = ""
}
