/*
 * Callback contract for opening an ItemList order and copying text.
 */
package pl.com.ralmetra.centauros.orderHistory.list.interfaces

import pl.com.ralmetra.centauros.orderHistory.list.model.ItemList

interface ListListener {
    fun openOrder(order: ItemList)
    fun copy(text: String)
}
