/*
 * Describes a dashboard card like the plain product slider card, but with a description, holding a
 * title, button text, action, media and slider products. Its analytics fields come from a fixed
 * creative name and the title, and mapElement copies content from an older card only when that
 * card has this exact type.
 */
package pl.com.ralmetra.centauros.dashboard.domain.model

import pl.com.ralmetra.centauros.productV2.model.SliderProduct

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
    val analyticsName: String? = null,
    override var contentDownloadedForAnalytics: Boolean = false,
): DashboardElement() {

    /**
     * This creative name differs from the plain slider card's, so analytics data records the two
     * card kinds under different names.
     */
    override val creativeName: String = "new-card-with-products-and-image"
    override val analyticsTitle: String get() = title
    override val cardName: String get() = title

    // Keeps this element's id, description, background, view type and analytics data, takes the content from the old one
    override fun mapElement(oldMatchingElement: DashboardElement): DashboardElement {
        if(oldMatchingElement !is NewProductSliderWithImageDashboardElement) return this
        // For example, merging an old card titled "Sale" into a new card with id "x" gives a card
        // with id "x", title "Sale" and the new card's description.
        return this.copy(
            title = oldMatchingElement.title,
            buttonText = oldMatchingElement.buttonText,
            action = oldMatchingElement.action,
            sliderProductsList = oldMatchingElement.sliderProductsList,
            mediaList = oldMatchingElement.mediaList,
        )
    }

}
