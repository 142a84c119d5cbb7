/*
 * Models a dashboard card for running-out items, with media, products and a layout schema. When
 * given an earlier element of the same type, mapElement keeps that element's media and product
 * lists and takes every other field from the new instance.
 */
package pl.com.ralmetra.centauros.dashboard.domain.model.dashboardElements

import pl.com.ralmetra.centauros.dashboard.domain.model.DashboardElementLayout
import pl.com.ralmetra.centauros.dashboard.domain.model.DashboardMedia
import pl.com.ralmetra.centauros.dashboard.domain.model.DashboardProduct

data class RunningOutElement(
    override val id: String,
    override val title: String,
    override val subtitle: String?,
    val additionalDescription: String?,
    val cardDescription: String,

    val promotion: String?,

    val mediaList: List<DashboardMedia> = emptyList(),

    val productList: List<DashboardProduct> = emptyList(),


    val layoutSchema: DashboardElementLayout,


    override val bannerFriendlyName: String?
) : DashboardElement(),
    DashboardTitleProvider,
    DashboardSubtitleProvider {

    override fun mapElement(oldMatchingElement: DashboardElement): DashboardElement {
        return when (oldMatchingElement) {
            is RunningOutElement -> {
                // A new card with description X and an empty product list, mapped against an old
                // one with three products, keeps X and the three products.
                copy(
                    mediaList = oldMatchingElement.mediaList,
                    productList = oldMatchingElement.productList
                )
            }

            else -> {
                // Other element types leave this instance unchanged.
                this
            }
        }
    }

    override val creativeName: String = "running-out"
    /**
     * The analytics title and card name both read title on each access.
     */
    override val analyticsTitle: String
        get() = title
    override val cardName: String
        get() = title
}
