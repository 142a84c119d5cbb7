/*
 * Welcome card model that can wrap one further dashboard element and takes its gradient colors as
 * optional strings.
 */
package pl.com.ralmetra.centauros.dashboard.domain.model

data class WelcomeDashboardElement(
    override val id: String = "-999",
    val message: String,
    val extraElement: DashboardElement?,
    val notificationCount: Int,
    val gradientFirstColor: String?,
    val gradientSecondColor: String?,
    val additionalText: String?
) : DashboardElement() {
    /**
     * Both analytics values are fixed in the class body, so every welcome card reports them the
     * same whatever its constructor arguments.
     */
    override val analyticsTitle: String = ""
    override val creativeName: String = "card-welcome"
}
