/*
 * Defines a dashboard element that carries a list of nested Category entries, each of which is
 * itself a DashboardElement with its own index, action and media. When elements are refreshed,
 * mapElement combines a new instance with an older matching one. Both analyticsTitle and cardName
 * are read from title on the card and on each entry.
 */
package pl.com.ralmetra.centauros.dashboard.domain.model.dashboardElements

import java.io.Serializable

import pl.com.ralmetra.centauros.dashboard.domain.model.DashboardCardBackground
import pl.com.ralmetra.centauros.dashboard.domain.model.DashboardHomeAction
import pl.com.ralmetra.centauros.dashboard.domain.model.DashboardMedia

data class CategoryListDashboardElement(
    override val id: String,
    override val title: String,
    override val subtitle: String?,
    val action: DashboardHomeAction,
    val categories: List<Category> = emptyList(),
    val buttonText: String?,
    val background: DashboardCardBackground,
    override val analyticsName: String? = null,
    val campaignId: String?,
    override var contentDownloadedForAnalytics: Boolean = true,
    override val bannerFriendlyName: String?,
) : DashboardElement(), Serializable, DashboardTitleProvider, DashboardSubtitleProvider,
    DashboardAnalyticsNameProvider {

    override val modal: Boolean = false

    /**
     * If the old element is also a category list, the result keeps this element's id, subtitle,
     * background, analytics fields and campaignId, but takes categories, title, buttonText and
     * action from the old one; for any other type, this element is returned unchanged.
     */
    override fun mapElement(oldMatchingElement: DashboardElement): DashboardElement {
        if (oldMatchingElement !is CategoryListDashboardElement) return this
        return copy(
            categories = oldMatchingElement.categories,
            title = oldMatchingElement.title,
            buttonText = oldMatchingElement.buttonText,
            action = oldMatchingElement.action,
        )
    }

    /**
     * Uses the same value as Category.creativeName, so the card and its entries report one
     * creative name.
     */
    override val creativeName: String = "top-categories-slider"

    override val analyticsTitle: String
        get() = title

    override val cardName: String
        get() = title

    data class Category(
        override val id: String,
        override val title: String,
        val backgroundImage: DashboardMedia?,
        val foregroundImage: DashboardMedia?,
        val action: DashboardHomeAction,
        override val index: Int,
        override val analyticsName: String?,
        val campaignId: String?,
        override val bannerFriendlyName: String?,
    ) : DashboardElement(), Serializable, DashboardIndexProvider, DashboardTitleProvider,
        DashboardAnalyticsNameProvider {

        /**
         * Entries are never merged with an older entry; the new one always replaces it.
         */
        override fun mapElement(oldMatchingElement: DashboardElement): DashboardElement = this

        override val creativeName: String = "top-categories-slider"

        override val analyticsTitle: String
            get() = title

        override val cardName: String
            get() = title

    }
}
