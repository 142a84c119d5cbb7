/*
 * Describes the dashboard card for a stories video, with a background, optional texts and fixed
 * card and creative names. When the card is refreshed against an older element, mapElement returns
 * itself unchanged unless that element is a StoriesDashboardElement.
 */
package pl.com.ralmetra.centauros.dashboard.domain.model.dashboardElements

import pl.com.ralmetra.centauros.dashboard.domain.model.DashboardCardBackground

data class StoriesVideoDashboardElement(
    override val id: String,
    val segments: Set<String>? = null,
    val storyParameters: Map<String, String>? = null,
    val background: DashboardCardBackground,
    override val bannerFriendlyName: String?,
    val title: String?,
    val subtitle: String?
) : DashboardElement() {
    override val cardName: String get() = "storyly_video"
    override val creativeName: String = "storyly_video"
    /**
     * analyticsTitle is always empty, so analytics gets no title from this card.
     */
    override val analyticsTitle: String get() = ""

    // Takes over segments and story parameters from a matching stories element
    override fun mapElement(oldMatchingElement: DashboardElement): DashboardElement =
        if (oldMatchingElement !is StoriesDashboardElement) this else copy(
            segments = oldMatchingElement.segments,
            storyParameters = oldMatchingElement.storyParameters
        )
}
