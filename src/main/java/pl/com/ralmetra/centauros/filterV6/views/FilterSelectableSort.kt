/*
 * Contract for a sort-order picker that takes a title, the available orders with one preselected,
 * and a change listener.
 */
package pl.com.ralmetra.centauros.filterV6.views

import pl.com.ralmetra.centauros.news.model.PremiereSortOrder

interface FilterSelectableSort {
    fun setOnClickListener(listener: (PremiereSortOrder, Boolean) -> Unit)
    fun setTitle(title: CharSequence)
    fun setItemsWithSelection(list: List<PremiereSortOrder>, selected: PremiereSortOrder)
}
