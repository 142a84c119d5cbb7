/*
 * Describes a titled brand list card whose nested Brand entries are also dashboard elements. When
 * this element replaces an earlier one, mapElement keeps the earlier brands, title, action and
 * button text. It takes the id, background, analytics name and download flag from the new element.
 */
package pl.com.ralmetra.centauros.dashboard.domain.model

import java.io.Serializable

data class BrandListDashboardElement(
    override val id: String,
    val title: String,
    val action: DashboardHomeAction,
    val brands: List<Brand> = emptyList(),
    val buttonText: String?,
    val background: DashboardCardBackground,
    val analyticsName: String? = null,
    override var contentDownloadedForAnalytics: Boolean = false,
):  DashboardElement(), Serializable {
    override val creativeName: String = "brands"
    override fun mapElement(oldMatchingElement: DashboardElement): DashboardElement {
        // Only an older element of this same type gives up its content. Any other type leaves this
        // element as it is.
        if (oldMatchingElement is BrandListDashboardElement) {
            return copy(
                brands = oldMatchingElement.brands,
                title = oldMatchingElement.title,
                action = oldMatchingElement.action,
                buttonText = oldMatchingElement.buttonText
            )
        }
        return this
    }
    override val modal: Boolean = false
    data class Brand(
        override val id: String,
        val backgroundImage: DashboardMedia?,
        val foregroundImage: DashboardMedia?,
        val action: DashboardHomeAction, val index: Int,
    ):  DashboardElement(), Serializable {
        override val creativeName: String = "brands"
        override fun mapElement(oldMatchingElement: DashboardElement): DashboardElement = this
        override val analyticsTitle: String get() = ""
        /**
         * Only a deep-link action gives a card name: its url, or an empty string when the url is
         * null.
         */
        override val cardName: String get() = if (action is DashboardHomeAction.DeepLink) action.url.orEmpty() else ""
    }

    override val analyticsTitle: String get() = title
    override val cardName: String get() = title
}
