/*
 * Describes one titled product slider: its products, its slider type and its optional adapters.
 */
package pl.com.ralmetra.centauros.productV2.model

import pl.com.ralmetra.centauros.basic.adapters.SliderAdapter
import pl.com.ralmetra.centauros.basic.adapters.SliderAdapterNew
import pl.com.ralmetra.centauros.productV2.enums.ProductSliderTypes

/**
 * Both adapter fields start as null and are mutable, so an adapter can be attached after
 * construction.
 */
data class ProductRecyclerViewSlider(
    val title: String,
    val products: List<SliderProduct>,
    var adapter: SliderAdapter<SliderProduct>? = null,
    var adapterNew: SliderAdapterNew? = null,
    var productSliderTypes: ProductSliderTypes
)
