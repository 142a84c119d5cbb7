/*
 * Models a dashboard card that shows a slider of brands, where each brand is also a dashboard
 * element with its own index, images and action. The card's title serves as both its card name and
 * analytics title. When the dashboard refreshes, the card can take its display content from a
 * previous element of the same type.
 */
package pl.com.ralmetra.centauros.dashboard.domain.model.dashboardElements

import java.io.Serializable
import pl.com.ralmetra.centauros.dashboard.domain.model.DashboardCardBackground
import pl.com.ralmetra.centauros.dashboard.domain.model.DashboardHomeAction
import pl.com.ralmetra.centauros.dashboard.domain.model.DashboardMedia

data class BrandListDashboardElement(
    override val id: String,
    override val title: String,
    override val subtitle: String?,
    val action: DashboardHomeAction,
    val brands: List<Brand> = emptyList(),
    val buttonText: String?,
    val background: DashboardCardBackground,
    override val analyticsName: String? = null,
    val campaignId: String?,
    override var contentDownloadedForAnalytics: Boolean = true,
    override val bannerFriendlyName: String?
) : DashboardElement(), DashboardTitleProvider, DashboardSubtitleProvider, DashboardAnalyticsNameProvider,
    Serializable {

    override val modal = false
    override val creativeName = "top-brands-slider"
    override val cardName: String
        get() = title
    override val analyticsTitle: String
        get() = title

    /**
     * If the old element is also a brand list, returns a copy of this one with title, action,
     * brands and button text taken from the old element, while id, subtitle, background, campaign
     * and analytics fields stay as they are here; any other type leaves this unchanged.
     */
    override fun mapElement(oldMatchingElement: DashboardElement): DashboardElement {
        if(oldMatchingElement !is BrandListDashboardElement) return this
        return copy(
            title = oldMatchingElement.title,
            action = oldMatchingElement.action,
            brands = oldMatchingElement.brands,
            buttonText = oldMatchingElement.buttonText
        )
    }

    data class Brand(
        override val id: String,
        val backgroundImage: DashboardMedia?,
        val foregroundImage: DashboardMedia?,
        val action: DashboardHomeAction,
        override val index: Int,
        override val analyticsName: String?,
        val promotionName: String?,
        val campaignId: String?,
        override val bannerFriendlyName: String?
    ) : DashboardElement(), DashboardIndexProvider, DashboardAnalyticsNameProvider, Serializable {

        override val creativeName = "top-brands-slider"
        override val analyticsTitle: String
            get() = ""
        /**
         * A null promotion name gives an empty card name, and the analytics title above is always
         * empty.
         */
        override val cardName: String
            get() = promotionName.orEmpty()

        /**
         * A brand never merges with an older element.
         */
        override fun mapElement(oldMatchingElement: DashboardElement): DashboardElement {
            return this
        }
    }
}
