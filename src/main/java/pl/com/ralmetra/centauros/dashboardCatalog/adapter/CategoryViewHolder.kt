/*
 * Binds one category tag: it shows the name in upper case using the default locale, sets the
 * selected state from the item, and sends that item to the callback on click.
 */
package pl.com.ralmetra.centauros.dashboardCatalog.adapter

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import pl.com.ralmetra.centauros.dashboardCatalog.model.CategoryHolder
import pl.com.ralmetra.centauros.databinding.HolderTagBinding
import java.util.Locale

internal class CategoryViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {

    val binding: HolderTagBinding by lazy { HolderTagBinding.bind(itemView) }
    fun bind(holder: CategoryHolder, listener: (CategoryHolder) -> Unit) {
        binding.apply {
            // Upper-casing follows the device locale, so the same name can render differently per
            // locale.
            tagName.text = holder.category.name.uppercase(Locale.getDefault())
            tagName.isSelected = holder.isSelected
            root.setOnClickListener {
                listener(holder)
            }
        }
    }

}
