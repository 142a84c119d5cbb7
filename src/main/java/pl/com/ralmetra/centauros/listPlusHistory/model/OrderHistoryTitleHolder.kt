/*
 * Title row for an order history group. It carries a nullable date and a product count under the
 * TITLE view type.
 */
package pl.com.ralmetra.centauros.listPlusHistory.model

import java.util.Date

import pl.com.ralmetra.centauros.catalogV6.model.BaseHolder
import pl.com.ralmetra.centauros.listPlusHistory.adapter.HistoryViewTypes

class OrderHistoryTitleHolder(val date: Date?, val productCount: Int): BaseHolder {
    override val viewType: Int
        get() = HistoryViewTypes.ViewType.TITLE.ordinal

    override fun areContentsSame(newItem: Any): Boolean {
        // Matches only another title holder with an equal date and count. Two null dates count as
        // equal.
        return newItem is OrderHistoryTitleHolder && newItem.date == date && newItem.productCount == productCount

    }
}
