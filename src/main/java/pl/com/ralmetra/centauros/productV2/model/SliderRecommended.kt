package pl.com.ralmetra.centauros.productV2.model

/**
 * Model danych SliderRecommended
 */
data class SliderRecommended(
        val sliderName: String,
        val products: List<SliderProduct>
)
