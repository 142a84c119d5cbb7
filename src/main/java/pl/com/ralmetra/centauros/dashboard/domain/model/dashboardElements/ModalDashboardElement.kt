/*
 * Describes a dashboard element shown as a modal, holding texts, optional colours, an action and
 * media, and always reporting modal as true. Its title doubles as the analytics title and card
 * name, and remapping against a previous element keeps the new fields but takes that element's
 * media.
 */
package pl.com.ralmetra.centauros.dashboard.domain.model.dashboardElements

import java.io.Serializable

import pl.com.ralmetra.centauros.dashboard.domain.model.DashboardHomeAction
import pl.com.ralmetra.centauros.dashboard.domain.model.DashboardMedia

data class ModalDashboardElement(
    override val id: String,
    override val title: String,
    override val subtitle: String?,
    val additionalDescription: String?,
    val action: DashboardHomeAction,
    val gradientFirstColor: String?,
    val gradientSecondColor: String?,
    val mediaList: List<DashboardMedia> = emptyList(),
    val titleColor: String?,
    val subtitleColor: String?,
    val additionalDescriptionColor: String?,
    override val bannerFriendlyName: String?,
) : DashboardElement(), Serializable, DashboardTitleProvider, DashboardSubtitleProvider {

    override val modal: Boolean = true

    override val analyticsTitle: String get() {
        return title
    }

    override val cardName: String get() {
        return title
    }

    override val creativeName: String = "modal"

    // Keeps the new data but reuses the media list of the previous matching element.
    override fun mapElement(oldMatchingElement: DashboardElement): DashboardElement {
        // Elements of another kind share no media, so this instance is returned unchanged.
        if (oldMatchingElement !is ModalDashboardElement) {
            return this
        }
        // copy builds a new instance; for example, an empty new list beside an old list of two
        // items yields a copy holding those two.
        return copy(mediaList = oldMatchingElement.mediaList)
    }
}
