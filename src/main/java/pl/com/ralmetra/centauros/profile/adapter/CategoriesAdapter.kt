/*
 * Shows category rows in a RecyclerView through ListAdapter, which diffs each submitted list with
 * DIFF_CALLBACK, and tells each row whether it is the last one.
 */
package pl.com.ralmetra.centauros.profile.adapter

import android.view.ViewGroup
import androidx.recyclerview.widget.ListAdapter
import pl.com.ralmetra.centauros.profile.model.CategoryDataModel
import pl.com.ralmetra.centauros.profile.viewHolders.CategoryItemViewHolder
import androidx.recyclerview.widget.DiffUtil

/**
 * A row is the same item when its title is; equal models need no rebind.
 */
private val DIFF_CALLBACK = object : DiffUtil.ItemCallback<CategoryDataModel>() {
    override fun areItemsTheSame(oldItem: CategoryDataModel, newItem: CategoryDataModel): Boolean =
        oldItem.title == newItem.title

    override fun areContentsTheSame(oldItem: CategoryDataModel, newItem: CategoryDataModel): Boolean =
        oldItem == newItem
}

class CategoriesAdapter: ListAdapter<CategoryDataModel, CategoryItemViewHolder>(DIFF_CALLBACK) {
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): CategoryItemViewHolder =
        CategoryItemViewHolder.create(parent)

    /**
     * The flag is true only for the final position; with three items, only position 2 receives
     * true.
     */
    override fun onBindViewHolder(holder: CategoryItemViewHolder, position: Int) {
        holder.bind(getItem(position), position == currentList.size - 1)
    }

    /**
     * Counts the list most recently submitted to the adapter.
     */
    override fun getItemCount(): Int {
        return currentList.size
    }
}
