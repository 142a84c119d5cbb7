/*
 * Groups full Product objects under a label and a campaign ID.
 */
package pl.com.ralmetra.centauros.basket.model

import pl.com.ralmetra.centauros.productV2.model.Product

data class RecommendedContainer(
    val label: String,
    val products: List<Product>,
    val campaignID: String
)
