/*
 * Row item holding an optional discount list, an optional total price and a caller-chosen view
 * type.
 */
package pl.com.ralmetra.centauros.ralmetraGo.adapters

import pl.com.ralmetra.centauros.ralmetraGo.model.BaseRalmetraGoHolder
import pl.com.ralmetra.centauros.ralmetraGo.model.DiscountList

class PriceHolderItem(val discountList: DiscountList?, val totalPrice: Double?, val viewTypeId: Int, override var isHidden: Boolean) : BaseRalmetraGoHolder {
    override val viewType = viewTypeId

    /**
     * Only the discount list takes part in this check, so a change to totalPrice alone does not
     * count as different content.
     */
    override fun areContentsSame(newItem: Any) = discountList == newItem
    override val simpleCategory get() = ""
}
