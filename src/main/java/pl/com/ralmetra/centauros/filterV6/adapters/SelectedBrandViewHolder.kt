/*
 * Binds a brand row: it shows the brand name, and tapping the row calls the listener with that
 * brand. The view binding is created lazily on first use.
 */
package pl.com.ralmetra.centauros.filterV6.adapters

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import pl.com.ralmetra.centauros.categoryV6.model.Brand
import pl.com.ralmetra.centauros.databinding.ItemBrandBinding

class SelectedBrandViewHolder(val view: View): RecyclerView.ViewHolder(view) {
    val binding: ItemBrandBinding by lazy { ItemBrandBinding.bind(itemView) }
    fun bind(
        item: Brand,
        listener: (Brand) -> Unit,
    ) {
        with(binding) {
            tagName.text = item.name
            root.setOnClickListener { listener(item) }
        }
    }

}
