/*
 * Groups a labelled list of recommended slider products with its campaign ID.
 */
package pl.com.ralmetra.centauros.basketOld.model

import pl.com.ralmetra.centauros.productV2.model.SliderProduct

data class RecommendedContainerOld(
    val label: String,
    val products: List<SliderProduct>,
    val campaignID: String
)
