package pl.com.ralmetra.centauros.profile.adapter

import android.view.ViewGroup
import androidx.recyclerview.widget.ListAdapter
import pl.com.ralmetra.centauros.profile.model.CategoryDataModel
import pl.com.ralmetra.centauros.profile.viewHolders.CategoryItemViewHolder

class CategoriesAdapter: ListAdapter<CategoryDataModel, CategoryItemViewHolder>(DIFF_CALLBACK) {
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): CategoryItemViewHolder =
        CategoryItemViewHolder.create(parent)

    override fun onBindViewHolder(holder: CategoryItemViewHolder, position: Int) {
        // The flag is true only for the final row. An empty list binds nothing.
        holder.bind(getItem(position), position == currentList.size - 1)
    }

    override fun getItemCount(): Int {
        return currentList.size
    }
}
