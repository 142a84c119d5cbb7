/*
 * Dashboard card model for a short image-with-text tile whose analytics title and card name are
 * always empty.
 */
package pl.com.ralmetra.centauros.dashboard.domain.model

import java.io.Serializable

data class ShortImageWithTextDashboardElement(
    override val id: String,
    val media: DashboardMedia?,
    val text: String,
    val action: DashboardHomeAction,
    val background: DashboardCardBackground
) : DashboardElement(), Serializable {

    override val creativeName = "image-with-text"

    override val modal: Boolean = false

    override val analyticsTitle: String = ""

    override val cardName: String = ""

    override fun mapElement(oldMatchingElement: DashboardElement): DashboardElement =
        if (oldMatchingElement !is ShortImageWithTextDashboardElement) {
            this
        } else {
            // Only the media comes from the older tile, even if it is null; text, action and
            // background stay new.
            this.copy(media = oldMatchingElement.media)
        }
}
