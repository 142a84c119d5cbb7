/*
 * Models a dashboard card whose analytics title follows its title and whose creative name is
 * fixed.
 */
package pl.com.ralmetra.centauros.dashboard.domain.model

data class RunningOutEncouragementElement(
    override val id: String,
    val title: String,
    val subtitle: String?,
    val cardDescription: String,
    val mediaList: List<DashboardMedia>?
) : DashboardElement() {
    /**
     * Declared in the body, so equals, hashCode and copy ignore it.
     */
    override val creativeName: String = "running-out"
    override val analyticsTitle: String
        get() = title
}
