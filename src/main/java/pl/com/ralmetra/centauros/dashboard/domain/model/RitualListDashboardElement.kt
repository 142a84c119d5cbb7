/*
 * Dashboard card model for a ritual slider holding a list of nested ritual cards. When remapped
 * against an older slider, it keeps the older title, action, rituals and button text, while id,
 * background, analytics name and the download flag come from the new element.
 */
package pl.com.ralmetra.centauros.dashboard.domain.model

import java.io.Serializable

data class RitualListDashboardElement(
    override val id: String,
    val title: String,
    val action: DashboardHomeAction,
    val rituals: List<Ritual> = emptyList(),
    val background: DashboardCardBackground,
    val buttonText: String?,
    val analyticsName: String? = null,
    override var contentDownloadedForAnalytics: Boolean = false
) : DashboardElement(), Serializable {

    override val creativeName = "rituals-slider"

    override val modal: Boolean = false

    /**
     * Set once at construction, so a copy from mapElement takes the older title here too.
     */
    override val analyticsTitle: String = title

    override val cardName: String
        get() = title

    override fun mapElement(oldMatchingElement: DashboardElement): DashboardElement =
        if (oldMatchingElement !is RitualListDashboardElement) {
            this
        } else {
            this.copy(
                title = oldMatchingElement.title,
                action = oldMatchingElement.action,
                rituals = oldMatchingElement.rituals,
                buttonText = oldMatchingElement.buttonText
            )
        }

    data class Ritual(
        override val id: String,
        val title: String,
        val action: DashboardHomeAction,
        val index: Int
    ) : DashboardElement(), Serializable {

        override val creativeName = "rituals-slider"

        override val analyticsTitle: String = title

        override val cardName: String
            get() = title

        /**
         * Each ritual ignores any older element and is returned unchanged.
         */
        override fun mapElement(oldMatchingElement: DashboardElement): DashboardElement = this
    }
}
