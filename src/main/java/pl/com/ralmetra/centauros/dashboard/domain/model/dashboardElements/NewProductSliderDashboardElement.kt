/*
 * Models a dashboard card that shows a slider of products, with its action, background, media and
 * analytics fields. When elements are refreshed, mapElement merges a new instance with the old one
 * of the same type.
 */
package pl.com.ralmetra.centauros.dashboard.domain.model.dashboardElements

import pl.com.ralmetra.centauros.dashboard.domain.model.DashboardCardBackground
import pl.com.ralmetra.centauros.dashboard.domain.model.DashboardHomeAction
import pl.com.ralmetra.centauros.dashboard.domain.model.DashboardMedia
import pl.com.ralmetra.centauros.dashboard.domain.model.DashboardViewType
import pl.com.ralmetra.centauros.productV2.model.SliderProduct

data class NewProductSliderDashboardElement(
    override val id: String,
    override val title: String,
    override val subtitle: String?,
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
    override val bannerFriendlyName: String?
) : DashboardElement(),
    DashboardTitleProvider,
    DashboardSubtitleProvider,
    DashboardAnalyticsNameProvider {
    /**
     * Fixed creative name reported for every slider card, whatever its content.
     */
    override val creativeName: String
        get() = "slider-with-products"

    /**
     * Falls back to an empty string when analyticsName is null.
     */
    override val analyticsTitle: String
        get() = analyticsName ?: ""

    override val cardName: String
        get() = title

    override fun mapElement(oldMatchingElement: DashboardElement): DashboardElement {
        // An element of another type can't be merged, so the new one is kept unchanged.
        if (oldMatchingElement !is NewProductSliderDashboardElement) return this
        // Title, action, media, button text and slider products come from the old element; id,
        // campaign, analytics and layout fields stay from this one.
        return this.copy(
            title = oldMatchingElement.title,
            action = oldMatchingElement.action,
            mediaList = oldMatchingElement.mediaList,
            buttonText = oldMatchingElement.buttonText,
            sliderProductsList = oldMatchingElement.sliderProductsList
        )
    }
}
