/*
 * Models a stories card with an optional segment set and optional story parameters, a fixed
 * creative and card name, and an empty analytics title. mapElement, given a previous stories
 * element, keeps this element's id, background and banner name but takes segments and parameters
 * from the old one.
 */
package pl.com.ralmetra.centauros.dashboard.domain.model.dashboardElements

import pl.com.ralmetra.centauros.dashboard.domain.model.DashboardCardBackground

data class StoriesDashboardElement(
        override val id: String,
        val segments: Set<String>? = null,
        val storyParameters: Map<String, String>? = null,
        val background: DashboardCardBackground,
        override val bannerFriendlyName: String?
) : DashboardElement() {

    override val creativeName: String
        get() = "storyly"

    override val analyticsTitle: String
        get() = ""

    override val cardName: String
        get() = "storyly"

    override fun mapElement(oldMatchingElement: DashboardElement): DashboardElement {
        if (oldMatchingElement !is StoriesDashboardElement) {
            return this
        }

        return copy(
                segments = oldMatchingElement.segments,
                storyParameters = oldMatchingElement.storyParameters
        )
    }
}
