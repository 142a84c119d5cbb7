/*
 * Shows one selectable brand row: its name, a click handler that passes the item back, and a
 * selected or unselected look.
 */
package pl.com.ralmetra.centauros.filterV6.adapters

import android.view.View

import androidx.core.widget.TextViewCompat
import androidx.recyclerview.widget.RecyclerView

import pl.com.ralmetra.centauros.R
import pl.com.ralmetra.centauros.basic.extensions.invisible
import pl.com.ralmetra.centauros.basic.extensions.show
import pl.com.ralmetra.centauros.databinding.ItemBrandSelectionBinding
import pl.com.ralmetra.centauros.filterV6.model.BrandSelectionItem

class BrandSelectionViewHolder(val view: View) : RecyclerView.ViewHolder(view) {
    val binding: ItemBrandSelectionBinding by lazy {
        ItemBrandSelectionBinding.bind(itemView)
    }

    /**
     * The click listener is set again on every bind, so a recycled row reports the item it
     * currently shows, not an earlier one.
     */
    fun bind(item: BrandSelectionItem, isSelected: Boolean, listener: (BrandSelectionItem) -> Unit) {
        binding.apply {
            title.text = item.name
            root.setOnClickListener { listener(item) }

            // Both branches set the icon and the text style, so a reused row never keeps the
            // previous item's appearance.
            if (isSelected) {
                selectedIcon.show()
                TextViewCompat.setTextAppearance(title, R.style.TextAppearance_Ralmetra_Normal_Bold)
            } else {
                selectedIcon.invisible()
                TextViewCompat.setTextAppearance(title, R.style.TextAppearance_Ralmetra_Normal)
            }
        }
    }
}
