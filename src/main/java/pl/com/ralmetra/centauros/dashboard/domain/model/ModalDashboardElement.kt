/*
 * Serializable modal dashboard element holding text with colors, an action, gradient colors and
 * media. When it is mapped over an earlier element of the same type, it keeps that element's media
 * list.
 */
package pl.com.ralmetra.centauros.dashboard.domain.model

import java.io.Serializable

data class ModalDashboardElement(
    override val id: String,
    val title: String,
    val subtitle: String?,
    val additionalDescription: String?,
    val action: DashboardHomeAction,
    val gradientFirstColor: String?,
    val gradientSecondColor: String?,
    val mediaList: List<DashboardMedia> = emptyList(),
    val titleColor: String?,
    val subtitleColor: String?,
    val additionalDescriptionColor: String?
) : DashboardElement(), Serializable {

    override val modal = true
    override val creativeName = "modal"
    override val analyticsTitle: String get() = title
    override val cardName: String get() = title

    override fun mapElement(oldMatchingElement: DashboardElement): DashboardElement =
        (oldMatchingElement as? ModalDashboardElement)?.let {
            // An empty old media list still replaces this one's; any other element type returns
            // this unchanged.
            copy(mediaList = it.mediaList)
        } ?: this
}
