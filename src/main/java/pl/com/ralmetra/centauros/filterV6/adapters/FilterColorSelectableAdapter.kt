/*
 * Lists colour tags as swatches and marks the ones the owner has chosen. The item list goes
 * through ListAdapter's diffing. The chosen set is supplied separately through
 * submitSelectedItems, which redraws every row. Clicks are passed straight to the listener, and
 * the adapter never changes the chosen set itself.
 */
package pl.com.ralmetra.centauros.filterV6.adapters

import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import pl.com.ralmetra.centauros.R
import pl.com.ralmetra.centauros.basic.extensions.inflateLayout
import pl.com.ralmetra.centauros.filterV6.model.FilterItem
import pl.com.ralmetra.centauros.filterV6.model.TagItem

class FilterColorSelectableAdapter(
    private val listener: (FilterItem) -> Unit
) : ListAdapter<FilterItem, FilterColorSelectableViewHolder>(DIFF_CALLBACK) {

    private var selectedItems: Set<FilterItem> = emptySet()

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): FilterColorSelectableViewHolder {
        return FilterColorSelectableViewHolder(parent.inflateLayout(R.layout.holder_tag_color))
    }

    override fun onBindViewHolder(holder: FilterColorSelectableViewHolder, position: Int) {
        val data = getItem(position)
        val itemsSelect = selectedItems.contains(data)
        // Every item must be a TagItem, or this cast throws. A row counts as selected when
        // selectedItems contains an item equal to it.
        holder.bind(data as TagItem,itemsSelect, listener)
    }

    fun submitSelectedItems(items: Set<FilterItem>) {
        selectedItems = items
        notifyDataSetChanged()
    }
}

/**
 * Two TagItems are the same row when their type matches, and they need a rebind only when their
 * names differ. Any other FilterItem falls back to plain equality.
 */
private val DIFF_CALLBACK = object : DiffUtil.ItemCallback<FilterItem>() {
    override fun areItemsTheSame(oldItem: FilterItem, newItem: FilterItem): Boolean {
        return when (oldItem) {
            is TagItem -> when (newItem) {
                is TagItem -> oldItem.type == newItem.type
                else -> false
            }
            else -> oldItem == newItem
        }
    }

    override fun areContentsTheSame(oldItem: FilterItem, newItem: FilterItem): Boolean {
        return when (oldItem) {
            is TagItem -> when (newItem) {
                is TagItem -> oldItem.name == newItem.name
                else -> false
            }
            else -> oldItem == newItem
        }
    }
}
