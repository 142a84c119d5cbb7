/*
 * Callbacks that rich content views invoke for product actions: opening the full product with a
 * view and image URL for the transition, availability, favourites, basket with a refresh callback,
 * and text taps.
 */
package pl.com.ralmetra.centauros.richContent.view

import android.view.View
import pl.com.ralmetra.centauros.productV2.model.SliderProduct

interface RichContentProductListener {
    fun onClickFullProductWithTransition(
        product: SliderProduct,
        view: View,
        imageUrl: String,
        analyticName: String
    )

    fun onClickAvailability(sliderProduct: SliderProduct)
    fun onClickAddToFavourite(sliderProduct: SliderProduct)

    fun onClickAddToBasket(listPlusProduct: SliderProduct, onRefresh: () -> Unit)
    fun onClickOmnibus(text: String)
    fun onClickCmp(text: String, sliderProduct: SliderProduct)
}
