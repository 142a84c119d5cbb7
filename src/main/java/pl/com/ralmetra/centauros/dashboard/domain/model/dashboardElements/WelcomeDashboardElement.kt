/*
 * Holds the content of a welcome dashboard card: a message, notification count, optional gradient
 * colours and text, an optional nested element and capsules.
 */
package pl.com.ralmetra.centauros.dashboard.domain.model.dashboardElements

data class WelcomeDashboardElement(
    override val id: String = "-999",
    val message: String,
    val extraElement: DashboardElement?,
    val notificationCount: Int,
    val gradientFirstColor: String?,
    val gradientSecondColor: String?,
    val additionalText: String?,
    val capsules: List<CapsulesDashboardElement.Capsule>,
    override val bannerFriendlyName: String? = null): DashboardElement() {
    override val creativeName: String
        get() = "card-welcome"
    override val analyticsTitle: String
        get() = ""
    override val cardName: String
        get() = creativeName

    /**
     * Returns this element unchanged, so nothing from the old matching element survives a refresh.
     */
    override fun mapElement(oldMatchingElement: DashboardElement): DashboardElement {
        return this
    }
}
