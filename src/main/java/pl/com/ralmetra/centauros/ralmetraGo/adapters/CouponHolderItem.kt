/*
 * Row item carrying an optional coupon list with a caller-chosen view type; content equality
 * compares that list directly against the given object.
 */
package pl.com.ralmetra.centauros.ralmetraGo.adapters

import pl.com.ralmetra.centauros.coupon.model.Coupon
import pl.com.ralmetra.centauros.ralmetraGo.model.BaseRalmetraGoHolder

class CouponHolderItem(val couponsList: List<Coupon>?, val viewTypeId: Int, override var isHidden: Boolean) : BaseRalmetraGoHolder {
    override val viewType = viewTypeId

    override fun areContentsSame(newItem: Any) = couponsList == newItem
    override val simpleCategory get() = ""
}
