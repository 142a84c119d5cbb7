/*
 * Shows a list of Int values in a RecyclerView, one StarViewHolder per value, and hands each
 * holder the adapter's listener when it is created.
 */
package pl.com.ralmetra.centauros.productV2.adapters

import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import pl.com.ralmetra.centauros.productV2.views.StarViewHolder

class StarAdapter(var listener: (index: Int) -> Unit) : ListAdapter<Int, RecyclerView.ViewHolder>(DIFF_CALLBACK) {


    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        // The listener is passed in at creation, so assigning a new one to the var later reaches
        // only holders created after that.
        return StarViewHolder.create(parent, listener)
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val item: Int = getItem(position)
        (holder as StarViewHolder).bind(item)
    }

}

/**
 * Each Int is both its identity and its content, so equal values count as the same, unchanged
 * item.
 */
private val DIFF_CALLBACK = object : DiffUtil.ItemCallback<Int>() {
    override fun areItemsTheSame(oldItem: Int, newItem: Int): Boolean {
        return oldItem == newItem
    }

    override fun areContentsTheSame(oldItem: Int, newItem: Int): Boolean {
        return oldItem == newItem
    }
}
