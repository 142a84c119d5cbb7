/*
 * Serializable dashboard card model pairing optional media with text, an action, a background and
 * a call-to-action flag; when refreshed it keeps the previous element's media and reports fixed
 * analytics names.
 */
package pl.com.ralmetra.centauros.dashboard.domain.model.dashboardElements

import java.io.Serializable

import pl.com.ralmetra.centauros.dashboard.domain.model.DashboardCardBackground
import pl.com.ralmetra.centauros.dashboard.domain.model.DashboardHomeAction
import pl.com.ralmetra.centauros.dashboard.domain.model.DashboardMedia

data class ShortImageWithTextDashboardElement(
    override val id: String,
    val media: DashboardMedia?,
    val text: String,
    val action: DashboardHomeAction,
    val background: DashboardCardBackground,
    val showCta: Boolean,
    override val bannerFriendlyName: String?,
) : DashboardElement(), Serializable  {
    // Keeps the media already held by the previous element of the same type.
    override fun mapElement(oldMatchingElement: DashboardElement): DashboardElement {
        // The old media replaces the new one even when it is null, while text, action, background
        // and flags still come from the new data.
        if (oldMatchingElement !is ShortImageWithTextDashboardElement) return this
        return copy(
            media = oldMatchingElement.media
        )
    }

    /**
     * Marked non-modal, and cardName reuses the creative name "image", so every card of this type
     * reports the same analytics label.
     */
    override val modal = false
    override val creativeName: String = "image"
    override val cardName: String = creativeName
    override val analyticsTitle: String
        get() = ""

}
