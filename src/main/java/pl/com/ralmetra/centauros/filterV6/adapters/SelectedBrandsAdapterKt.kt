package pl.com.ralmetra.centauros.filterV6.adapters

import androidx.recyclerview.widget.DiffUtil
import pl.com.ralmetra.centauros.categoryV6.model.Brand

val SELECTED_BRANDS_DIFF_CALLBACK = object : DiffUtil.ItemCallback<Brand>() {
    // Rows are matched by brand id; the row is rebound when the brand's content check differs.
    override fun areItemsTheSame(oldItem: Brand, newItem: Brand): Boolean = oldItem.id == newItem.id

    override fun areContentsTheSame(oldItem: Brand, newItem: Brand): Boolean = oldItem.areContentsTheSame(newItem)
}
