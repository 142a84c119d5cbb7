/*
 * Models a dashboard card that shows a product slider next to images, carrying its display texts,
 * styling, media, product ids and analytics identifiers. Besides the DashboardElement members, it
 * supplies analytics values: a fixed creative name, a title taken from analyticsName, and a card
 * name taken from title. When an older element of this same class is found, mapElement builds a
 * copy that takes five display fields from the older element and all other fields, including id,
 * description, background and productIds, from this one. An older element of any other type leaves
 * this element unchanged.
 */
package pl.com.ralmetra.centauros.dashboard.domain.model.dashboardElements

import pl.com.ralmetra.centauros.dashboard.domain.model.DashboardCardBackground
import pl.com.ralmetra.centauros.dashboard.domain.model.DashboardHomeAction
import pl.com.ralmetra.centauros.dashboard.domain.model.DashboardMedia
import pl.com.ralmetra.centauros.dashboard.domain.model.DashboardViewType
import pl.com.ralmetra.centauros.productV2.model.SliderProduct

/**
 * contentDownloadedForAnalytics is the only var, so it can change after construction; the copy
 * made in mapElement takes this element's current flag value, not the older element's.
 */
data class NewProductSliderWithImageDashboardElement(
        override val id: String,
        val title: String,
        val description: String,
        val action: DashboardHomeAction,
        val background: DashboardCardBackground,
        val viewType: DashboardViewType,
        val mediaList: List<DashboardMedia> = emptyList(),
        val buttonText: String?,
        val sliderProductsList: List<SliderProduct> = emptyList(),
        override val analyticsName: String? = null,
        val campaignId: String?,
        override var contentDownloadedForAnalytics: Boolean = false,
        val productIds: List<Int>,
        val showCardMargin: Boolean,
        val correlationId: String?,
        override val bannerFriendlyName: String?,
) : DashboardElement(), DashboardAnalyticsNameProvider {

    override val creativeName: String
        get() = "slider-with-products-and-image"

    /**
     * A null analyticsName yields an empty string; it does not fall back to title.
     */
    override val analyticsTitle: String
        get() = analyticsName ?: ""

    override val cardName: String
        get() = title

    // Keeps the content already shown by the previous element of the same kind
    override fun mapElement(oldMatchingElement: DashboardElement): DashboardElement = when (oldMatchingElement) {
        is NewProductSliderWithImageDashboardElement -> copy(
                title = oldMatchingElement.title,
                action = oldMatchingElement.action,
                mediaList = oldMatchingElement.mediaList,
                buttonText = oldMatchingElement.buttonText,
                sliderProductsList = oldMatchingElement.sliderProductsList
        )
        else -> this
    }
}
