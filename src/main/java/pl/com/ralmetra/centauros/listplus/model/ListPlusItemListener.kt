/*
 * Gathers the callbacks that list item views need by merging the product slider, cart adapter and
 * list listener contracts into one interface, so a single object handles every item event. Members
 * marked override restate inherited ones. Only onClickVideo, changeQuantity,
 * changeCategoryHideStateI and isProductInBasket are added here.
 */
package pl.com.ralmetra.centauros.listplus.model

import android.view.View
import pl.com.ralmetra.centauros.basic.enums.ChangeStockActionType
import pl.com.ralmetra.centauros.basic.model.BasketItem
import pl.com.ralmetra.centauros.basic.slider.ProductSliderListener
import pl.com.ralmetra.centauros.basket.adapter.CartViewAdapter
import pl.com.ralmetra.centauros.listplus.listener.ListPlusListener
import pl.com.ralmetra.centauros.productV2.model.SliderProduct

interface ListPlusItemListener : ProductSliderListener, CartViewAdapter.Listener, ListPlusListener {

    override fun onClickProduct(productId: Int)
    fun onClickVideo(videoPath: String)

    override fun onCouponClick(productId: Int)

    override fun changeExpand(private: Boolean)

    override fun onClickAddToFavourite(product: SliderProduct)

    override fun onClickAddToListPlus(productData: SliderProduct)

    override fun onClickProductWithTransition(productId: Int, sharedView: View, transitionName: String)

    /**
     * Takes the item's target quantity, whereas quantityChange takes an action type.
     */
    fun changeQuantity(itemId: Int, newQuantity: Int)

    /**
     * Both item and slider are nullable, so implementations must handle either one being absent.
     */
    override fun quantityChange(type: ChangeStockActionType, item: BasketItem?, slider: SliderProduct?, qty: Int)

    fun changeCategoryHideStateI(category: String = "")

    override fun isProductFavourite(id: Int): Boolean

    fun isProductInBasket(productId: Int): Boolean

    override fun getBasketItem(id: Int): BasketItem?

    override fun isOnListPlus(productId: Int): Boolean
}
