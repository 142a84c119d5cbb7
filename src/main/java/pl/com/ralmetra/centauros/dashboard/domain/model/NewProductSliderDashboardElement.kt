/*
 * Describes a dashboard card that shows a title, optional button text, an action, media and a list
 * of slider products. Its analytics fields come from a fixed creative name and the title, and
 * mapElement lets a newly built card take content from an older card of the same type.
 */
package pl.com.ralmetra.centauros.dashboard.domain.model

import pl.com.ralmetra.centauros.productV2.model.SliderProduct

data class NewProductSliderDashboardElement(
    override val id: String,
    val title: String,
    val action: DashboardHomeAction,
    val background: DashboardCardBackground,
    val viewType: DashboardViewType,
    val mediaList: List<DashboardMedia> = emptyList(),
    val buttonText: String?,
    val sliderProductsList: List<SliderProduct> = emptyList(),
    val analyticsName: String? = null,
    override var contentDownloadedForAnalytics: Boolean = false,
): DashboardElement() {

    override val creativeName: String = "new-card-with-products"
    override val analyticsTitle: String get() = title
    override val cardName: String get() = title

    // Keeps this element's id, background, view type and analytics data, takes the content from the old one
    override fun mapElement(oldMatchingElement: DashboardElement): DashboardElement {
        // Any other element type, including the image variant of this card, leaves this card as it
        // is, with no fields merged.
        if(oldMatchingElement !is NewProductSliderDashboardElement) return this
        return this.copy(
            title = oldMatchingElement.title,
            buttonText = oldMatchingElement.buttonText,
            action = oldMatchingElement.action,
            sliderProductsList = oldMatchingElement.sliderProductsList,
            mediaList = oldMatchingElement.mediaList,
        )
    }

}
