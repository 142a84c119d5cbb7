/*
 * Shows a searchable list of brands, each with a selected or unselected state. Callers build
 * BrandHolder items, and updateAdapter passes them to BaseAdapter. Each bind shows the brand name,
 * sets the selection styling and sends clicks to SearchBrandListener with the whole holder.
 */
package pl.com.ralmetra.centauros.categoryV6.adapters

import android.view.View
import android.view.ViewGroup

import androidx.core.widget.TextViewCompat
import androidx.recyclerview.widget.RecyclerView

import pl.com.ralmetra.centauros.R
import pl.com.ralmetra.centauros.basic.extensions.inflateLayout
import pl.com.ralmetra.centauros.basic.extensions.invisible
import pl.com.ralmetra.centauros.basic.extensions.show
import pl.com.ralmetra.centauros.catalogV6.adapters.BaseAdapter
import pl.com.ralmetra.centauros.catalogV6.model.BaseHolder
import pl.com.ralmetra.centauros.categoryV6.model.Brand
import pl.com.ralmetra.centauros.databinding.ItemBrandSelectionBinding

class BrandSearchAdapter(
    private val listener: SearchBrandListener,
) : BaseAdapter() {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return BrandSelectionViewHolder(parent.inflateLayout(R.layout.item_brand_selection))
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        (holder as BrandSelectionViewHolder).bind(listToShow[position] as BrandHolder, listener)
    }

    /**
     * The list is copied into a new mutable list before it is handed over. notifyDataSetChanged
     * then rebinds every row. This matters because areContentsSame looks only at the brand, so a
     * change in isSelected alone does not count as a content change.
     */
    fun updateAdapter(brandList: List<BrandHolder>) {
        val elements: MutableList<BrandHolder> = mutableListOf()
        brandList.forEach {
            elements.add(it)
        }
        updateItemsWithAnimation(elements)
        notifyDataSetChanged()
    }

    class BrandSelectionViewHolder(val view: View) : RecyclerView.ViewHolder(view) {
        val binding: ItemBrandSelectionBinding by lazy { ItemBrandSelectionBinding.bind(view) }

        fun bind(item: BrandHolder, listener: SearchBrandListener) {
            binding.title.text = item.brand.name
            binding.root.setOnClickListener {
                listener.onItemClick(item)
            }
            // Both branches set the icon and the text appearance, because a recycled view may
            // still show the previous row's state. invisible keeps the icon's space, so the titles
            // stay aligned.
            if (item.isSelected) {
                binding.selectedIcon.show()
                TextViewCompat.setTextAppearance(
                    binding.title,
                    R.style.TextAppearance_Ralmetra_Normal_Bold,
                )
            } else {
                binding.selectedIcon.invisible()
                TextViewCompat.setTextAppearance(
                    binding.title,
                    R.style.TextAppearance_Ralmetra_Normal,
                )
            }
        }
    }

    /**
     * Both fields are mutable, so a caller can flip isSelected on an existing holder and then call
     * updateAdapter again.
     */
    class BrandHolder(
        var brand: Brand,
        var isSelected: Boolean,
    ) : BaseHolder {

        /**
         * The view type is the enum's ordinal, which is 0 for its one value.
         */
        override val viewType: Int = SearchBrandViewType.BRAND_SELECTION_ITEM.ordinal

        override fun areContentsSame(newItem: Any): Boolean {
            // Only Brand's equals decides here; isSelected is not compared.
            return brand == (newItem as BrandHolder).brand
        }
    }

    enum class SearchBrandViewType {
        BRAND_SELECTION_ITEM
    }
}
