/*
 * Row holder that wraps one HistoricItem under the ITEM view type.
 */
package pl.com.ralmetra.centauros.listPlusHistory.model

import pl.com.ralmetra.centauros.catalogV6.model.BaseHolder
import pl.com.ralmetra.centauros.listPlusHistory.adapter.HistoryViewTypes

class HistoricItemHolder(val historicItem: HistoricItem): BaseHolder {
    override val viewType: Int
        get() = HistoryViewTypes.ViewType.ITEM.ordinal

    override fun areContentsSame(newItem: Any): Boolean {
        // Matches only another HistoricItemHolder with the same item id. Name, pictures and the
        // other fields are not compared.
        return newItem is HistoricItemHolder && historicItem.id == newItem.historicItem.id
    }
}
