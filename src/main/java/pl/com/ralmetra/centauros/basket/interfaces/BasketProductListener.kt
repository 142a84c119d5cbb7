/*
 * Basket screen callbacks added to SliderListener. They cover expanding a product's discount by
 * id, opening the catalogue or the delivery info, toggling expansion, and picking a recommended
 * product.
 */
package pl.com.ralmetra.centauros.basket.interfaces

import pl.com.ralmetra.centauros.basic.intefaces.SliderListener
import pl.com.ralmetra.centauros.basket.model.RecommendedContainer
import pl.com.ralmetra.centauros.productV2.model.SliderProduct

interface BasketProductListener : SliderListener {
    fun onClickChangeExpand(showDiscount: Boolean, id: Int)
    fun onClickOpenCatalog()
    /**
     * The index gives the product's position in the slider, and the item is the recommendation
     * container it came from.
     */
    fun onClickProductRecommendation(product: SliderProduct, index: Int, item: RecommendedContainer)
    fun changeExpand(expand: Boolean)
    fun onClickOpenDeliveryInfo()
}
