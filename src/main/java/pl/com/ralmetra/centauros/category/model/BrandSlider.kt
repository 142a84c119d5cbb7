/*
 * A named brand slider with its own URL and item list.
 */
package pl.com.ralmetra.centauros.category.model

data class BrandSlider(
    val sliderName: String,
    val sliderUrl: String,
    val brandSliderItems: List<BrandSliderItem>
)
