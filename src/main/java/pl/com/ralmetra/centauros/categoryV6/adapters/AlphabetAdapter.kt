/*
 * Lists brand group names as a selectable strip, with the current group shown in bold.
 * updateAdapter turns a map of group names into one row each, in the map's own iteration order.
 * Rows go through BaseAdapter's animated update, and a tapped row passes its name to the
 * BrandActionListener.
 */
package pl.com.ralmetra.centauros.categoryV6.adapters

import android.graphics.Typeface
import android.view.View
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import pl.com.ralmetra.centauros.R
import pl.com.ralmetra.centauros.basic.extensions.inflateLayout
import pl.com.ralmetra.centauros.catalogV6.adapters.BaseAdapter
import pl.com.ralmetra.centauros.catalogV6.model.BaseHolder
import pl.com.ralmetra.centauros.categoryV6.model.BrandCollection
import pl.com.ralmetra.centauros.databinding.HolderBrandGroupNameBinding

class AlphabetAdapter(
    val listener: BrandActionListener,
) : BaseAdapter() {

    /**
     * A single row layout is used, so viewType is ignored.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return BrandNameViewHolder(parent.inflateLayout(R.layout.holder_brand_group_name), listener)
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        (holder as BrandNameViewHolder).bind(listToShow[position] as BrandNameHolder)
    }

    /**
     * The map values are not read; only the keys become rows. A key equal to selectedName is
     * marked selected, so at most one row is bold, and none is bold if no key matches.
     */
    fun updateAdapter(brands: Map<String, BrandCollection>, selectedName: String) {
        val elements: MutableList<BrandNameHolder> = mutableListOf()
        brands.entries.forEach {
            if (selectedName == it.key) {
                elements.add(BrandNameHolder(it.key, isSelected = true))
            } else {
                elements.add(BrandNameHolder(it.key, false))
            }
        }
        updateItemsWithAnimation(elements)
    }

    class BrandNameHolder(
        val name: String,
        var isSelected: Boolean,
    ) : BaseHolder {
        override val viewType: Int = 0

        /**
         * Comparing isSelected as well means a change of selection marks both the old and the new
         * row as changed, so they are rebound with the right weight.
         */
        override fun areContentsSame(newItem: Any): Boolean {
            return newItem is BrandNameHolder && name == newItem.name && isSelected == newItem.isSelected
        }
    }

    class BrandNameViewHolder(
        itemView: View,
        private val brandActionListener: BrandActionListener,
    ) : RecyclerView.ViewHolder(itemView) {
        val binding: HolderBrandGroupNameBinding by lazy { HolderBrandGroupNameBinding.bind(itemView) }

        fun bind(brandNameHolder: BrandNameHolder) {
            binding.brandGroupName.text = brandNameHolder.name
            // Both branches set the typeface, because recycled views may still show the previous
            // row's bold style.
            if (brandNameHolder.isSelected) {
                binding.brandGroupName.setTypeface(null, Typeface.BOLD)
            } else {
                binding.brandGroupName.setTypeface(null, Typeface.NORMAL)
            }
            // The listener is set again on every bind, so it always carries the name of the row
            // now shown.
            binding.brandGroupName.setOnClickListener { brandActionListener.onAlphabetClick(brandNameHolder.name) }
        }
    }
}
