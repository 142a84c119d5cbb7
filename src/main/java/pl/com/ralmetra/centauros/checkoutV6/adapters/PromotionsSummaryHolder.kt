/*
 * Wraps one Discount as a promotion row of the summary list, typed as the PROMOTIONS ordinal;
 * areContentsSame compares the Discount directly with the given item.
 */
package pl.com.ralmetra.centauros.checkoutV6.adapters

import pl.com.ralmetra.centauros.basket.model.Discount
import pl.com.ralmetra.centauros.catalogV6.model.BaseHolder
import pl.com.ralmetra.centauros.checkoutV6.enums.SummaryHolderType

class PromotionsSummaryHolder(
    val promotion: Discount
) : BaseHolder {
    override val viewType: Int = SummaryHolderType.PROMOTIONS.ordinal
    override fun areContentsSame(newItem: Any) = promotion == newItem
}
