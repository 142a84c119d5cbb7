/*
 * Shows a horizontal row of category tiles, each with a title and optional Picasso-loaded
 * background and foreground images. The owner sets elementWidth and setOnItemClickListener and
 * then submits a list. DiffUtil pairs categories by id and rebinds only those whose contents
 * differ.
 */
package pl.com.ralmetra.centauros.dashboard.presentation.home.viewholders

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import com.squareup.picasso.Picasso
import pl.com.ralmetra.centauros.dashboard.domain.model.dashboardElements.CategoryListDashboardElement
import pl.com.ralmetra.centauros.databinding.HolderDashboardCategoryBinding

class DashboardCategoryListAdapter : ListAdapter<CategoryListDashboardElement.Category, DashboardCategoryListAdapter.DashboardCategoryViewHolder>(DIFF_CALLBACK) {

    companion object {
        /**
         * Items are the same when their ids match; contents are compared with equals.
         */
        private val DIFF_CALLBACK = object : DiffUtil.ItemCallback<CategoryListDashboardElement.Category>() {
            override fun areItemsTheSame(oldItem: CategoryListDashboardElement.Category, newItem: CategoryListDashboardElement.Category): Boolean =
                oldItem.id == newItem.id

            override fun areContentsTheSame(oldItem: CategoryListDashboardElement.Category, newItem: CategoryListDashboardElement.Category): Boolean =
                oldItem == newItem
        }
    }


    /**
     * With the default 0.0, rows are bound at zero width. A value such as 320.7 is truncated to
     * 320 px on bind.
     */
    var elementWidth: Double = 0.0
    /**
     * Read in every onBindViewHolder, so it must be assigned before the first row is bound, or an
     * UninitializedPropertyAccessException is thrown.
     */
    lateinit var setOnItemClickListener: ((CategoryListDashboardElement.Category) -> Unit)

    /**
     * The row is inflated without attaching, because RecyclerView adds it to the parent itself.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): DashboardCategoryViewHolder =
        DashboardCategoryViewHolder(HolderDashboardCategoryBinding.inflate(parent.context.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater, parent, false))

    override fun onBindViewHolder(holder: DashboardCategoryViewHolder, position: Int) {
        holder.bind(getItem(position), setOnItemClickListener, elementWidth)
    }

    class DashboardCategoryViewHolder(val binding: HolderDashboardCategoryBinding) : RecyclerView.ViewHolder(binding.root) {

        fun bind(element: CategoryListDashboardElement.Category, onItemClick: ((CategoryListDashboardElement.Category) -> Unit), elementWidth: Double) {

            // Reapplied on every bind because recycled holders may carry a width from an earlier
            // pass.
            binding.root.layoutParams.width = elementWidth.toInt()

            // The title is set unconditionally, whatever its value.
            binding.name.setText(element.title)

            // When the URL is null or empty, no load is issued and the image view is cleared.
            if (element.backgroundImage?.url?.isNotEmpty() == true) {
                Picasso.get().load(element.backgroundImage?.url).into(binding.backgroundImage)
            } else {
                // Cancelling first keeps a load still pending for this recycled view's earlier
                // category from filling it after it is cleared.
                Picasso.get().cancelRequest(binding.backgroundImage)
                binding.backgroundImage.setImageDrawable(null)
            }

            // Handled separately from the background, so either image can be present without the
            // other.
            if (element.foregroundImage?.url?.isNotEmpty() == true) {
                Picasso.get().load(element.foregroundImage?.url).into(binding.foregroundImage)
            } else {
                Picasso.get().cancelRequest(binding.foregroundImage)
                binding.foregroundImage.setImageDrawable(null)
            }

            // Replaced on each bind so the click always reports the category currently shown in
            // this row.
            binding.root.setOnClickListener { onItemClick(element) }
        }
    }
}
