/*
 * Shows a list of plain strings in a RecyclerView, one InfoViewHolder per row, and diffs each
 * submitted list by string equality.
 */
package pl.com.ralmetra.centauros.profilePayments.adapter

import android.view.ViewGroup
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import pl.com.ralmetra.centauros.profilePayments.viewHolders.InfoViewHolder

class InfoAdapter : ListAdapter<String, RecyclerView.ViewHolder>(DIFF_CALLBACK) {


    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): RecyclerView.ViewHolder = InfoViewHolder.create(parent)


    /**
     * The cast always holds because onCreateViewHolder creates only InfoViewHolder instances,
     * whatever the view type.
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val item = getItem(position)
        (holder as InfoViewHolder).bind(item as String)
    }
}

/**
 * Both checks use equality, so an edited string counts as one item removed and another inserted,
 * not a change in place.
 */
private val DIFF_CALLBACK = object : androidx.recyclerview.widget.DiffUtil.ItemCallback<String>() {
    override fun areItemsTheSame(oldItem: String, newItem: String) = oldItem == newItem
    override fun areContentsTheSame(oldItem: String, newItem: String) = oldItem == newItem
}
