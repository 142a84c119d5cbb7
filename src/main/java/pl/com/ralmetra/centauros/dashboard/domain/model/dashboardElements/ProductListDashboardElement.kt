/*
 * Describes a dashboard card that shows products, with a title, an optional subtitle, gradient
 * colours, a view type and an action. When it is merged with an older element of the same type, it
 * takes the old product and media lists. The newer card then shows content that was already
 * loaded, while its own texts and action stay.
 */
package pl.com.ralmetra.centauros.dashboard.domain.model.dashboardElements

import pl.com.ralmetra.centauros.dashboard.domain.model.DashboardHomeAction
import pl.com.ralmetra.centauros.dashboard.domain.model.DashboardMedia
import pl.com.ralmetra.centauros.dashboard.domain.model.DashboardProduct
import pl.com.ralmetra.centauros.dashboard.domain.model.DashboardViewType

data class ProductListDashboardElement(
    override val id: String,
    override val title: String,
    override val subtitle: String?,
    val action: DashboardHomeAction,
    val gradientFirstColor: String?,
    val gradientSecondColor: String?,
    val viewType: DashboardViewType,
    val productList: List<DashboardProduct>?,
    val mediaList: List<DashboardMedia> = emptyList(),
    val isForegroundLight: Boolean,
    override val bannerFriendlyName: String?
) :
    DashboardElement(),
    DashboardTitleProvider,
    DashboardSubtitleProvider {
    override val creativeName: String
        get() = "card-with-products"
    override val analyticsTitle: String
        get() = title
    override val cardName: String
        get() = title

    override fun mapElement(oldMatchingElement: DashboardElement): DashboardElement {
        if(oldMatchingElement is ProductListDashboardElement) {
            // Only productList and mediaList come from the old element, and the old values are
            // taken even if the old productList is null.
            return copy(
                productList = oldMatchingElement.productList,
                mediaList = oldMatchingElement.mediaList
            )
        } else {
            return this
        }
    }
}
