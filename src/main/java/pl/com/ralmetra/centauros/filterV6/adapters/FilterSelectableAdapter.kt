/*
 * Lists facet values as selectable filter tags. The item list goes through ListAdapter's diffing,
 * which matches rows by value key. The chosen set is supplied by submitSelectedItems, which
 * redraws every row. A row counts as selected when its key matches a chosen value, not by object
 * equality, and clicks go straight to the listener.
 */
package pl.com.ralmetra.centauros.filterV6.adapters

import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import pl.com.ralmetra.centauros.R
import pl.com.ralmetra.centauros.basic.extensions.inflateLayout
import pl.com.ralmetra.centauros.filterV6.model.FilterItem
import pl.com.ralmetra.centauros.searchV6.model.FacetValue

/**
 * isFilter is only passed on to each holder's bind.
 */
class FilterSelectableAdapter(
    private val isFilter: Boolean = false,
    private val listener: (FilterItem) -> Unit
) : ListAdapter<FilterItem, FilterSelectableViewHolder>(DIFF_CALLBACK) {

    private var selectedItems: Set<FilterItem> = emptySet()

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): FilterSelectableViewHolder {
        val binding =
            FilterSelectableViewHolder(parent.inflateLayout(R.layout.holder_tag))
        return binding
    }

    override fun onBindViewHolder(holder: FilterSelectableViewHolder, position: Int) {
        val data = getItem(position)
        // Every item must be a FacetValue, or the cast throws. For example, a chosen value with
        // key "red" marks the row keyed "red" as selected even if that row's productCount has
        // since changed.
        val itemsSelect = selectedItems.firstOrNull { (it as? FacetValue)?.key == (data as FacetValue).key}
        holder.bind(data, itemsSelect != null,isFilter, listener)
    }

    fun submitSelectedItems(items: Set<FilterItem>) {
        selectedItems = items
        notifyDataSetChanged()
    }
}

private val DIFF_CALLBACK = object : DiffUtil.ItemCallback<FilterItem>() {
    // Rows are matched by FacetValue key. If either item is not a FacetValue, the check falls back
    // to equality or returns false.
    override fun areItemsTheSame(oldItem: FilterItem, newItem: FilterItem): Boolean {
        return when (oldItem) {
            is FacetValue -> when (newItem) {
                is FacetValue -> oldItem.key == newItem.key
                else -> false
            }
            else -> oldItem == newItem
        }
    }

    // Only productCount is compared, so a change in any other FacetValue field does not rebind the row.
    override fun areContentsTheSame(oldItem: FilterItem, newItem: FilterItem): Boolean {
        return when (oldItem) {
            is FacetValue -> when (newItem) {
                is FacetValue -> oldItem.productCount == newItem.productCount
                else -> false
            }
            else -> oldItem == newItem
        }
    }
}
