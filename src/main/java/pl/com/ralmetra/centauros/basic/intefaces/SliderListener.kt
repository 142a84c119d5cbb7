/*
 * Adds plain product and inspiration clicks to the slider product callbacks, along with lookups of
 * favourite and basket state by product id. One listener therefore both reports taps and answers
 * state queries.
 */
package pl.com.ralmetra.centauros.basic.intefaces

import android.view.View
import pl.com.ralmetra.centauros.basic.enums.ChangeStockActionType
import pl.com.ralmetra.centauros.basic.model.BasketItem
import pl.com.ralmetra.centauros.productV2.model.SliderProduct

interface SliderListener : SliderProductListener {
    fun onClickProductWithTransition(id: Int, view: View, imageUrl: String)
    fun onClickProduct(id: Int)

    fun onClickInspiration(id: Int, position: Int)

    fun isProductFavourite(productId: Int): Boolean
    fun getBasketItem(productId: Int): BasketItem?
    fun isInBasket(productId: Int): Boolean
    fun quantityChange(changeStockActionType: ChangeStockActionType, basketItem: BasketItem, sliderProduct: SliderProduct?, oldQuantity: Int)
}
