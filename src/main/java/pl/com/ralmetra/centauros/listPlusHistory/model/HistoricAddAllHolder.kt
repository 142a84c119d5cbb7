/*
 * Row holder for the add-all action. Its view type is the ADD_TO_MANAGER ordinal, so reordering
 * that enum changes the value.
 */
package pl.com.ralmetra.centauros.listPlusHistory.model

import pl.com.ralmetra.centauros.catalogV6.model.BaseHolder
import pl.com.ralmetra.centauros.listPlusHistory.adapter.HistoryViewTypes

class HistoricAddAllHolder: BaseHolder {
    override val viewType: Int
        get() = HistoryViewTypes.ViewType.ADD_TO_MANAGER.ordinal

    /**
     * It holds no data, so it reports matching contents for any newItem.
     */
    override fun areContentsSame(newItem: Any): Boolean {
        return true
    }
}
