/*
 * Binds a brand header row by showing the item's name in its title view.
 */
package pl.com.ralmetra.centauros.filterV6.adapters

import android.view.View

import androidx.recyclerview.widget.RecyclerView

import pl.com.ralmetra.centauros.databinding.ItemBrandHeaderBinding
import pl.com.ralmetra.centauros.filterV6.model.BrandHeaderItem

class BrandHeaderViewHolder(val view: View) : RecyclerView.ViewHolder(view) {
    /**
     * The binding is created on first access from itemView and then reused each time this recycled
     * row is bound again.
     */
    val binding: ItemBrandHeaderBinding by lazy {
        ItemBrandHeaderBinding.bind(itemView)
    }

    fun bind(item: BrandHeaderItem) {
        binding.title.text = item.name
    }
}
