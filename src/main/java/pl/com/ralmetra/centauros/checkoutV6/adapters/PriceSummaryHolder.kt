/*
 * Carries the discount and price for the summary list's price row, typed as the PRICE ordinal;
 * areContentsSame compares the discount directly with the given item.
 */
package pl.com.ralmetra.centauros.checkoutV6.adapters

import pl.com.ralmetra.centauros.catalogV6.model.BaseHolder
import pl.com.ralmetra.centauros.checkoutV6.enums.SummaryHolderType

class PriceSummaryHolder(
    val discount: Double?, val price: Double?
) : BaseHolder {
    override val viewType: Int = SummaryHolderType.PRICE.ordinal
    override fun areContentsSame(newItem: Any): Boolean = discount == newItem
}
