/*
 * A dashboard element that carries only an action, with an empty analytics title and card name.
 */
package pl.com.ralmetra.centauros.dashboard.domain.model

data class ActionOnlyElement(
    override val id: String,
    override val creativeName: String,
    val dashboardHomeAction: DashboardHomeAction
) : DashboardElement() {
    var additionalParameter: String? = null
    /**
     * Returns itself unchanged and ignores the older element.
     */
    override fun mapElement(oldMatchingElement: DashboardElement): DashboardElement = this
    override val analyticsTitle: String get() = ""
    override val cardName: String get() = ""
}
