/*
 * Describes an NPS dashboard card with an optional title, an optional description and optional
 * colour strings. It is Serializable, and its modal flag is fixed to false.
 */
package pl.com.ralmetra.centauros.dashboard.domain.model

import java.io.Serializable

data class NpsDashboardElement(
    override val id: String,
    val title: String?,
    val additionalDescription: String?,
    val gradientFirstColor: String?,
    val gradientSecondColor: String?,
    val titleColor: String?,
    val additionalDescriptionColor: String?,
): DashboardElement(), Serializable {
    override val modal: Boolean = false
    override val creativeName: String = "modal"
    /**
     * A null title gives an empty analytics title and card name.
     */
    override val analyticsTitle: String get() = title?:""
    override val cardName: String get() = title?:""
    override fun mapElement(oldMatchingElement: DashboardElement): DashboardElement = this
}
