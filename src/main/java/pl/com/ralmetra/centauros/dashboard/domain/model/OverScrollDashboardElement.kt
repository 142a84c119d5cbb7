/*
 * Dashboard card model for the overscroll element; matching it against an older element of the
 * same type yields the new data with the older media.
 */
package pl.com.ralmetra.centauros.dashboard.domain.model

data class OverScrollDashboardElement(
    override val id: String,
    val title: String?,
    val subtitle: String?,
    val additionalDescription: String?,
    val action: DashboardHomeAction,
    val media: DashboardMedia?
) : DashboardElement() {

    override val creativeName = "overscroll"

    override val analyticsTitle: String = ""

    override val cardName: String
        get() = title ?: ""

    override fun mapElement(oldMatchingElement: DashboardElement): DashboardElement =
        if (oldMatchingElement !is OverScrollDashboardElement) {
            this
        } else {
            // The old media wins even when it is null.
            this.copy(media = oldMatchingElement.media)
        }
}
