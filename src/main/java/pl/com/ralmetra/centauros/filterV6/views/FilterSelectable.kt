/*
 * Contract for a titled filter view that shows filter items, can restrict selection to a single
 * item and reports each selection change to a listener.
 */
package pl.com.ralmetra.centauros.filterV6.views

import pl.com.ralmetra.centauros.filterV6.model.FilterItem

interface FilterSelectable {
    fun setOnClickListener(listener: (FilterItem, Boolean, Boolean) -> Unit)
    fun setTitle(title: CharSequence)
    fun setSingleSelect(isSingleSelect: Boolean)
    fun setItemsWithSelection(list: List<FilterItem>, selectedItems: List<FilterItem>)
}
