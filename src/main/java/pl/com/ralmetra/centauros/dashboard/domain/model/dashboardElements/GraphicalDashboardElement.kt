/*
 * Models a dashboard element built from media, products, gradient colours and promotion text,
 * whose title also serves as its analytics title and card name. Its analytics creative name is set
 * once at construction from the layout's view type.
 */
package pl.com.ralmetra.centauros.dashboard.domain.model.dashboardElements

import pl.com.ralmetra.centauros.dashboard.domain.model.DashboardElementLayout
import pl.com.ralmetra.centauros.dashboard.domain.model.DashboardMedia
import pl.com.ralmetra.centauros.dashboard.domain.model.DashboardProduct
import pl.com.ralmetra.centauros.dashboard.domain.model.DashboardViewType

data class GraphicalDashboardElement(
    override val id: String,
    override val title: String,
    override val subtitle: String?,
    val additionalDescription: String?,
    val gradientFirstColor: String?,
    val gradientSecondColor: String?,
    val promotion: String?,
    val mediaList: List<DashboardMedia>?,
    val productList: List<DashboardProduct>?,
    val layoutSchema: DashboardElementLayout,
    override val bannerFriendlyName: String?,
) : DashboardElement(), DashboardTitleProvider, DashboardSubtitleProvider {

    override val creativeName: String
    override val analyticsTitle: String
        get() = title

    override val cardName: String
        get() = title

    init {
        // Single and Hero both map to "image", and any view type not listed here gets an empty
        // creative name.
        creativeName = when (layoutSchema.viewType) {
            DashboardViewType.Single -> "image"
            is DashboardViewType.Hero -> "image"
            is DashboardViewType.Grid -> "product-grid"
            is DashboardViewType.ProductList -> "product-list"
            is DashboardViewType.Triple -> "triple-product"
            else -> ""
        }
    }


    /**
     * Takes mediaList and productList from an older element of the same type, even when they are
     * null, and keeps every other field from this one. An older element of any other type returns
     * this unchanged.
     */
    override fun mapElement(oldMatchingElement: DashboardElement): DashboardElement {
        return if (oldMatchingElement is GraphicalDashboardElement) {
            copy(
                mediaList = oldMatchingElement.mediaList,
                productList = oldMatchingElement.productList
            )
        } else {
            this
        }
    }
}
