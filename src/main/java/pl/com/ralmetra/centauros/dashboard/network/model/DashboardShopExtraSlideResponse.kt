/*
 * Wraps the products of an extra shop slide, defaulting to an empty list when none are passed.
 */
package pl.com.ralmetra.centauros.dashboard.network.model

import pl.com.ralmetra.centauros.productV2.model.SliderProduct

data class DashboardShopExtraSlideResponse(
	val products: List<SliderProduct> = listOf()
)
