/*
 * Shows city names in a RecyclerView, each row a CityViewHolder given the same click callback;
 * ListAdapter diffs each submitted list using the callback below.
 */
package pl.com.ralmetra.centauros.checkout.city

import androidx.recyclerview.widget.DiffUtil
import android.view.ViewGroup
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView

class CityAdapter(val listener: (String) -> Unit) : ListAdapter<String, RecyclerView.ViewHolder>(DIFF_CALLBACK) {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): CityViewHolder =
        CityViewHolder.create(parent, listener)

    /**
     * The cast holds because onCreateViewHolder only ever builds CityViewHolder.
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val item = getItem(position)
        (holder as CityViewHolder).bind(item)
    }
}

/**
 * Rows count as the same only when equal, so a changed row is redrawn.
 */
private val DIFF_CALLBACK = object : DiffUtil.ItemCallback<String>() {
    // The name is the identity, so two equal names in one list look alike to the diff.
    override fun areItemsTheSame(oldItem: String, newItem: String): Boolean = oldItem == newItem

    override fun areContentsTheSame(oldItem: String, newItem: String): Boolean = oldItem == newItem
}
