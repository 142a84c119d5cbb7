/*
 * Bundles extra home data. Every field has a default, so constructing it with no arguments gives
 * empty lists and null data.
 */
package pl.com.ralmetra.centauros.dashboard.network.model

import pl.com.ralmetra.centauros.productV2.model.SliderProduct

data class DashboardHomeExtraDataResponse(
    val products: List<DashboardProductResponse> = emptyList(),
    val productsV2: List<SliderProduct> = emptyList(),
    val media: List<DashboardMediaResponse> = emptyList(),
    val data: DashboardDataResponse? = null
)
