/*
 * Lists brands in item_brand rows through a ListAdapter, and passes a tap on any row to the
 * listener given at construction. The diff callback matches rows by id and leaves the content
 * check to Brand. A brand with an unchanged id but different content is therefore rebound in place
 * rather than removed and inserted again.
 */
package pl.com.ralmetra.centauros.filterV6.adapters

import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import pl.com.ralmetra.centauros.R
import pl.com.ralmetra.centauros.basic.extensions.inflateLayout
import pl.com.ralmetra.centauros.categoryV6.model.Brand

class SelectedBrandsAdapter(private val listener: (Brand) -> Unit):
    ListAdapter<Brand, SelectedBrandViewHolder>(SELECTED_BRANDS_DIFF_CALLBACK) {

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
            SelectedBrandViewHolder(parent.inflateLayout(R.layout.item_brand))

        override fun onBindViewHolder(holder: SelectedBrandViewHolder, position: Int) {
            // Every row gets the same listener instance, and the holder's click handler supplies
            // the row's own brand.
            getItem(position).let { item ->
                holder.bind(item,listener)
            }

        }
    }

val SELECTED_BRANDS_DIFF_CALLBACK = object : DiffUtil.ItemCallback<Brand>() {
    // Rows are matched by brand id; the row is rebound when the brand's content check differs.
    override fun areItemsTheSame(oldItem: Brand, newItem: Brand): Boolean = oldItem.id == newItem.id

    override fun areContentsTheSame(oldItem: Brand, newItem: Brand): Boolean = oldItem.areContentsTheSame(newItem)
}
