/*
 * A historic product record that turns itself into a SliderProduct. It passes on its id, pictures,
 * name, brand, caption and unit, and fills every other positional argument with zero or null.
 */
package pl.com.ralmetra.centauros.listPlusHistory.model

import pl.com.ralmetra.centauros.productV2.model.Picture
import pl.com.ralmetra.centauros.productV2.model.SliderProduct

data class HistoricItem(
    val brand: String?,
    val caption: String?,
    val name: String?,
    val pictures: MutableList<Picture>?,
    val unit: String?,
    val id: Int
) {
    fun parseToSliderProduct(): SliderProduct {
        // Only the last four SliderProduct parameters are left at their defaults
        return SliderProduct(
            id,
            0,
            pictures?.let { ArrayList(it) },
            null,
            name,
            0.0,
            0.0,
            null,
            brand,
            caption,
            unit,
            0.0,
            null,
            null,
            null,
            null,
            null,
            null,
            0.0,
            null,
            null,
            null,
            null
        )
    }
}
