/*
 * Binds a collapsible category header row, showing the category name and rotating the arrow view
 * by 90 degrees when hidden and by -90 degrees otherwise. The companion factory inflates the
 * level-2 category layout. It wraps that layout in a binding and returns the holder with the
 * supplied listener attached.
 */
package pl.com.ralmetra.centauros.ralmetraGo.adapters

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import pl.com.ralmetra.centauros.R
import pl.com.ralmetra.centauros.basic.extensions.inflateLayout
import pl.com.ralmetra.centauros.databinding.AdapterCategoryLevel2Binding
import pl.com.ralmetra.centauros.ralmetraGo.model.RalmetraGoItemListener

class CategoryProductViewHolder(val binding: AdapterCategoryLevel2Binding, val listener: RalmetraGoItemListener) : RecyclerView.ViewHolder(binding.root) {

    fun onBind(item: CategoryHolderItem) = with(binding) {
        categoryItemName.text = item.name

        // Arrow points one way for a collapsed category and the other for an expanded one
        val rotation = if (item.isHidden) {
            90F
        } else {
            -90F
        }
        categoryItemList.rotation = rotation
    }

    companion object {
        /**
         * The inflated view's layout parameters and attachment depend on inflateLayout, which
         * handles the parent.
         */
        fun create(parent: ViewGroup, listener: RalmetraGoItemListener): CategoryProductViewHolder {
            val binding = AdapterCategoryLevel2Binding.bind(parent.inflateLayout(R.layout.adapter_category_level_2))
            return CategoryProductViewHolder(binding, listener)
        }
    }
}
