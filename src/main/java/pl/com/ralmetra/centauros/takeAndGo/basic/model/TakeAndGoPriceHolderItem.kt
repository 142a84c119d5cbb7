/*
 * A TakeAndGoHolder list row carrying promotion and price data, whose view type comes from the
 * constructor's viewTypeId.
 */
package pl.com.ralmetra.centauros.takeAndGo.basic.model

import pl.com.ralmetra.centauros.basket.model.Discount

class TakeAndGoPriceHolderItem(
    val promotion: Discount?,
    var discount: Double?,
    val totalPrice: Double?,
    val showDiscount: Boolean?,
    val viewTypeId: Int,
    override var isHidden: Boolean,
    var discounts: List<Discount>? = null
) : TakeAndGoHolder {

    /**
     * Copied once at construction.
     */
    override val viewType = viewTypeId

    override fun areContentsSame(newItem: Any): Boolean {
        if (promotion == newItem) {
            return true
        }
        return false
    }

    /**
     * Always empty for this row type.
     */
    override val simpleCategory: String
        get() = ""
}
