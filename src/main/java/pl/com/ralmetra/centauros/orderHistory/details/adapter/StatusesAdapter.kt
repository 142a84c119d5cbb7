/*
 * Shows an order's status list in a RecyclerView with a single view type, so every row is built as
 * a StatusViewHolder and told whether it ends or starts the list.
 */
package pl.com.ralmetra.centauros.orderHistory.details.adapter

import androidx.recyclerview.widget.DiffUtil
import android.view.ViewGroup

import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView

import pl.com.ralmetra.centauros.orderHistory.details.model.Status
import pl.com.ralmetra.centauros.orderHistory.details.viewHolders.StatusViewHolder

class StatusesAdapter : ListAdapter<Status, RecyclerView.ViewHolder>(DIFF_CALLBACK) {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return StatusViewHolder.create(parent)
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val item = getItem(position)
        // Flags go in last-then-first order, the reverse of the product adapter. With three
        // statuses, position 0 gets (false, true) and position 2 gets (true, false), and a single
        // status gets both true.
        when (holder) {
            is StatusViewHolder ->
                holder.bind(item as Status, position == itemCount - 1, position == 0)
        }
    }

    override fun getItemViewType(position: Int): Int = 0
}

/**
 * Rows count as the same only when equal, so a changed row is redrawn.
 */
private val DIFF_CALLBACK = object : DiffUtil.ItemCallback<Status>() {
    override fun areItemsTheSame(oldItem: Status, newItem: Status): Boolean = oldItem == newItem

    override fun areContentsTheSame(oldItem: Status, newItem: Status): Boolean = oldItem == newItem
}
