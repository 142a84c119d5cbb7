/*
 * A single callback to add a slider product to a list, tagged with a campaign id.
 */
package pl.com.ralmetra.centauros.basket.interfaces

import pl.com.ralmetra.centauros.productV2.model.SliderProduct

interface RecommendedListener {
    fun onClickAddToList(product: SliderProduct, campaignId : String)
}
