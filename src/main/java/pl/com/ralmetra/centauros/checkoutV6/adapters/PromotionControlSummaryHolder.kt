/*
 * Holds the expanded state of the summary's promotion control row, typed as PROMOTION_CONTROL;
 * areContentsSame compares that flag directly with the given item.
 */
package pl.com.ralmetra.centauros.checkoutV6.adapters

import pl.com.ralmetra.centauros.catalogV6.model.BaseHolder
import pl.com.ralmetra.centauros.checkoutV6.enums.SummaryHolderType

class PromotionControlSummaryHolder(val expand: Boolean) : BaseHolder {
    override val viewType: Int = SummaryHolderType.PROMOTION_CONTROL.ordinal
    override fun areContentsSame(newItem: Any): Boolean = expand == newItem
}
