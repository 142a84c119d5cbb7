/*
 * Shows FilterCapsule entries in a RecyclerView, each drawn by a FilterViewHolder that receives
 * the adapter's listener when it is created. Lists go in through ListAdapter's submitList and are
 * diffed with DIFF_CALLBACK, which compares entries by equals only.
 */
package pl.com.ralmetra.centauros.orderHistory.list.adapter

import android.view.ViewGroup

import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView

import pl.com.ralmetra.centauros.orderHistory.list.interfaces.FilterListener
import pl.com.ralmetra.centauros.orderHistory.list.model.FilterCapsule
import pl.com.ralmetra.centauros.orderHistory.list.viewHolders.FilterViewHolder

class FilterAdapter(
    val listener: FilterListener
) : ListAdapter<FilterCapsule, RecyclerView.ViewHolder>(DIFF_CALLBACK) {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return FilterViewHolder.create(parent, listener)
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val item = getItem(position)
        when(holder) {
            is FilterViewHolder -> holder.bind(item)
        }
    }

    /**
     * Every position reports type 0 and onCreateViewHolder ignores the type, so all rows share one
     * pool of FilterViewHolders.
     */
    override fun getItemViewType(position: Int) = 0
}

private val DIFF_CALLBACK = object : DiffUtil.ItemCallback<FilterCapsule>() {
    override fun areItemsTheSame(oldItem: FilterCapsule, newItem: FilterCapsule) = oldItem == newItem

    override fun areContentsTheSame(oldItem: FilterCapsule, newItem: FilterCapsule) = oldItem == newItem
}
