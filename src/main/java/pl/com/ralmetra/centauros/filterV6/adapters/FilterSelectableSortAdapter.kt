/*
 * Shows sort options as tag rows and reports a tapped option to the listener. The row list is
 * diffed by ListAdapter, while the highlighted option is held separately in selectedItem.
 */
package pl.com.ralmetra.centauros.filterV6.adapters

import android.view.ViewGroup
import androidx.recyclerview.widget.ListAdapter
import pl.com.ralmetra.centauros.R
import pl.com.ralmetra.centauros.basic.extensions.inflateLayout
import pl.com.ralmetra.centauros.news.model.PremiereSortOrder

class FilterSelectableSortAdapter (private val listener: (PremiereSortOrder) -> Unit) :
    ListAdapter<PremiereSortOrder, FilterSelectableViewHolder>(FILTER_SELECTABLE_SORT_DIFF_CALLBACK){

    private var selectedItem: PremiereSortOrder?= null
    fun submitSelectedItems(item: PremiereSortOrder) {
        this.selectedItem = item
        // The selection is not part of the diffed items, so every row is rebound to restyle the
        // old and new choice.
        notifyDataSetChanged()
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
        FilterSelectableViewHolder(parent.inflateLayout(R.layout.holder_tag))

    override fun onBindViewHolder(holder: FilterSelectableViewHolder, position: Int) {
        getItem(position).let { item ->
            holder.bind(item,selectedItem==item,listener)
        }

    }
}
