/*
 * Describes a dashboard card with optional media, a title and button text, reported under the
 * fixed creative and card name coupon-for-smile.
 */
package pl.com.ralmetra.centauros.dashboard.domain.model.dashboardElements

import pl.com.ralmetra.centauros.dashboard.domain.model.DashboardMedia

data class WelcomeSmileDashboardElement(
    override val id: String,
    val media: DashboardMedia?,
    val title: String,
    val buttonText: String,
    override val bannerFriendlyName: String?): DashboardElement() {
    override val creativeName: String
        get() = "coupon-for-smile"
    override val analyticsTitle: String
        get() = ""
    override val cardName: String
        get() = creativeName

    // Keeps the media of the previous matching element, everything else comes from this one.
    override fun mapElement(oldMatchingElement: DashboardElement): DashboardElement {
        // Any other element type is ignored. The old media is copied even when null, so an old
        // null media clears this element's media.
        if (oldMatchingElement is WelcomeSmileDashboardElement) {
            return this.copy(media = oldMatchingElement.media)
        }
        return this
    }
}
