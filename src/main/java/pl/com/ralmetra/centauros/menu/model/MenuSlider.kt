/*
 * Holds a titled list of slider products; bfGuid is optional and null by default.
 */
package pl.com.ralmetra.centauros.menu.model

import pl.com.ralmetra.centauros.productV2.model.SliderProduct

data class MenuSlider(
		val title: String,
		val products: List<SliderProduct>,
		val bfGuid: String? = null)
