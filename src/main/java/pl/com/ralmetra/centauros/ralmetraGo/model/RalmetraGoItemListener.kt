/*
 * Bundles slider, discount-action and coupon callbacks into one listener for cart rows, adding
 * quantity changes and scrolling to a position.
 */
package pl.com.ralmetra.centauros.ralmetraGo.model

import pl.com.ralmetra.centauros.basic.intefaces.SliderListener
import pl.com.ralmetra.centauros.basket.viewHolders.DiscountControlViewHolder
import pl.com.ralmetra.centauros.ralmetraGo.adapters.CouponListener

interface RalmetraGoItemListener: SliderListener, DiscountControlViewHolder.DiscountActionListener,
    CouponListener {
    fun changeQuantity(product: RalmetraGoCartItem, quantity: Int, difference: Int)
    fun scrollToEnd(position: Int)
}
