/*
 * Dashboard card listing categories, each itself a dashboard element; when mapped against an older
 * card it keeps its own id, background and analytics fields but takes the older card's content.
 */
package pl.com.ralmetra.centauros.dashboard.domain.model

import java.io.Serializable

data class CategoryListDashboardElement(
    override val id: String,
    val title: String,
    val action: DashboardHomeAction,
    val categories: List<Category> = emptyList(),
    val buttonText: String?,
    val background: DashboardCardBackground,
    val analyticsName: String? = null,
    override var contentDownloadedForAnalytics: Boolean = false
) : DashboardElement(), Serializable {

    /**
     * When the old element is also a category list, the result is a copy whose categories, title,
     * button text and action come from it; any other type leaves this element unchanged.
     */
    override fun mapElement(oldMatchingElement: DashboardElement) = when (oldMatchingElement) {
        is CategoryListDashboardElement -> {
            copy(
                categories = oldMatchingElement.categories,
                title = oldMatchingElement.title,
                buttonText = oldMatchingElement.buttonText,
                action = oldMatchingElement.action
            )
        }
        else -> this
    }

    override val modal = false
    override val creativeName = "categories"
    /**
     * These labels are set again on copy, so after mapElement they follow the title taken from the
     * old card.
     */
    override val analyticsTitle: String = title
    override val cardName: String = title

    data class Category(
        override val id: String,
        val title: String,
        val backgroundImage: DashboardMedia?,
        val foregroundImage: DashboardMedia?,
        val action: DashboardHomeAction,
        val index: Int
    ) : DashboardElement(), Serializable {

        override fun mapElement(oldMatchingElement: DashboardElement) = this
        override val creativeName = "categories"
        override val analyticsTitle: String = title
        override val cardName: String = title
    }
}
