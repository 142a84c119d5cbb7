/*
 * Holds an optional list of Slider items, which is null unless given.
 */
package pl.com.ralmetra.centauros.categoryV6.model

data class BrandSliderResponse(
    val sliders: List<Slider>? = null
)
