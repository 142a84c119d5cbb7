/*
 * Models a serializable dashboard card with an optional title, description and color strings,
 * reported as non-modal under a fixed creative name.
 */
package pl.com.ralmetra.centauros.dashboard.domain.model.dashboardElements

import java.io.Serializable

data class NpsDashboardElement(
        override val id: String,
        val title: String?,
        val additionalDescription: String?,
        val gradientFirstColor: String?,
        val gradientSecondColor: String?,
        val titleColor: String?,
        val additionalDescriptionColor: String?,
        override val bannerFriendlyName: String? = null
) : DashboardElement(), Serializable {

    override val modal: Boolean
        get() = false

    override val creativeName: String
        get() = "modal"

    /**
     * A null title becomes an empty string here and in cardName.
     */
    override val analyticsTitle: String
        get() = title ?: ""

    override val cardName: String
        get() = title ?: ""

    /**
     * Ignores the older element, so the newly built data always wins.
     */
    override fun mapElement(oldMatchingElement: DashboardElement): DashboardElement {
        return this
    }
}
