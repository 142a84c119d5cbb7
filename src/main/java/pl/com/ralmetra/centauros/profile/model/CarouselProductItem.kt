/*
 * Wraps a SliderProduct as a carousel item whose contents match only the same instance.
 */
package pl.com.ralmetra.centauros.profile.model

import pl.com.ralmetra.centauros.productV2.model.SliderProduct

class CarouselProductItem(
    val sliderProduct: SliderProduct,
) : CarouselItem {
    override fun areContentsTheSame(valueToCompare: CarouselItem): Boolean {
        return this == valueToCompare
    }
}
