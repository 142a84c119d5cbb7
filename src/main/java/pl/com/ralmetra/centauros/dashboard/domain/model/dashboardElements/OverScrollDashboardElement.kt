/*
 * Models an over-scroll dashboard card with optional texts and media and a required action. When
 * elements are rebuilt, mapElement copies media from a matching old over-scroll element and
 * returns any other element type unchanged.
 */
package pl.com.ralmetra.centauros.dashboard.domain.model.dashboardElements

import pl.com.ralmetra.centauros.dashboard.domain.model.DashboardHomeAction
import pl.com.ralmetra.centauros.dashboard.domain.model.DashboardMedia

data class OverScrollDashboardElement(
    override val id: String,
    val title: String?,
    val subtitle: String?,
    val additionalDescription: String?,
    val action: DashboardHomeAction,
    val media: DashboardMedia?,
    override val bannerFriendlyName: String?
) : DashboardElement() {
    /**
     * The same creative name is shared by every instance.
     */
    override val creativeName = "overscroll"
    override val analyticsTitle: String = ""
    /**
     * A null title yields an empty card name.
     */
    override val cardName: String
        get() = title.orEmpty()

    // Keeps the media already loaded for the matching old element.
    override fun mapElement(oldMatchingElement: DashboardElement): DashboardElement =
        when (oldMatchingElement) {
            is OverScrollDashboardElement -> copy(media = oldMatchingElement.media)
            else -> this
        }
}
