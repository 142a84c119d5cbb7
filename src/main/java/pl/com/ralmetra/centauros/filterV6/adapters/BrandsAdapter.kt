/*
 * Feeds a RecyclerView a mixed list of brand header rows and selectable brand rows. The item's
 * kind picks the view type, the view type picks the holder, and binding casts the item to match
 * that holder. Selection is kept apart from the items and is set together with them through
 * submitItems.
 */
package pl.com.ralmetra.centauros.filterV6.adapters

import android.view.ViewGroup

import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView

import pl.com.ralmetra.centauros.R
import pl.com.ralmetra.centauros.basic.extensions.inflateLayout
import pl.com.ralmetra.centauros.filterV6.model.BrandHeaderItem
import pl.com.ralmetra.centauros.filterV6.model.BrandItem
import pl.com.ralmetra.centauros.filterV6.model.BrandSelectionItem

class BrandsAdapter(private val listener: (BrandSelectionItem) -> Unit)
    : ListAdapter<BrandItem, RecyclerView.ViewHolder>(DIFF_CALLBACK) {

    /**
     * Replaced wholesale by submitItems; an empty list leaves every row unselected.
     */
    private var selectedItems: List<BrandItem> = listOf()

    // 0 = brand header row, 1 = selectable brand row
    override fun getItemViewType(position: Int): Int {
        return when (getItem(position)) {
            is BrandHeaderItem -> 0
            is BrandSelectionItem -> 1
            else -> throw IllegalArgumentException("Unsupported item view type")
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return when (viewType) {
            0 -> BrandHeaderViewHolder(parent.inflateLayout(R.layout.item_brand_header))
            1 -> BrandSelectionViewHolder(parent.inflateLayout(R.layout.item_brand_selection))
            else -> throw IllegalArgumentException("Unsupported item view type")
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        when (holder) {
            is BrandHeaderViewHolder -> holder.bind(getItem(position) as BrandHeaderItem)
            is BrandSelectionViewHolder -> {
                // Selection is matched by id alone: with selected ids 3 and 7, the row with id 7
                // is shown as selected.
                val isSelected = selectedItems.any { it.id == getItem(position).id }
                holder.bind(getItem(position) as BrandSelectionItem, isSelected, listener)
            }
        }
    }

    fun submitItems(items: List<BrandItem>, selectedItems: List<BrandItem>) {
        this.selectedItems = selectedItems
        submitList(items)
        // A change in selection does not change the items, so the diff would not rebind those
        // rows; the full refresh redraws every row with the new selection.
        notifyDataSetChanged()
    }

    companion object {
        // Rows are matched by id and kind; each item's own content check decides a rebind.
        private val DIFF_CALLBACK = object : DiffUtil.ItemCallback<BrandItem>() {
            // Comparing classes keeps a header and a brand that share an id from being treated as
            // the same row.
            override fun areItemsTheSame(oldItem: BrandItem, newItem: BrandItem): Boolean =
                oldItem.javaClass == newItem.javaClass && oldItem.id == newItem.id

            override fun areContentsTheSame(oldItem: BrandItem, newItem: BrandItem): Boolean =
                oldItem.areContentsTheSame(newItem)
        }
    }
}
