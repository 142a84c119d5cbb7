/*
 * One past order: an optional discount window, a string id and its historic items.
 */
package pl.com.ralmetra.centauros.listPlusHistory.model

import java.util.Date

data class ListPlusHistoryOrder(
    val discountEnd: Date?,
    val discountStart: Date?,
    val id: String,
    val items: MutableList<HistoricItem>
)
