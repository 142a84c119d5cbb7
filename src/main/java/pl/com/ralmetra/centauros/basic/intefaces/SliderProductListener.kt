/*
 * Callbacks a product slider item raises for taps on favourite, basket, availability, the full
 * product, CMP and omnibus.
 */
package pl.com.ralmetra.centauros.basic.intefaces

import android.view.View
import pl.com.ralmetra.centauros.productV2.model.SliderProduct

interface SliderProductListener {
    /**
     * position defaults to -1 when the caller does not pass an item position.
     */
    fun onClickAddToFavourite(sliderProduct: SliderProduct, position: Int = -1)
    fun onClickAddToBasket(listPlusProduct: SliderProduct, position: Int = -1)
    fun onClickAvailability(sliderProduct: SliderProduct)
    fun onClickFullProductWithTransition(product: SliderProduct, view: View, imageUrl: String, position: Int, analyticName: String?)
    fun onClickCmp(text: String, sliderProduct: SliderProduct, index: Int)
    fun onClickOmnibus(text: String)
}
