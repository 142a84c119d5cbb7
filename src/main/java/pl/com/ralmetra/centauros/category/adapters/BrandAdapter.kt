/*
 * Shows BrandSliderItem entries in a RecyclerView, each bound in a BrandViewHolder built with the
 * shared CategoryListener. Items are matched by id when a new list is diffed, and every position
 * shares view type 0.
 */
package pl.com.ralmetra.centauros.category.adapters

import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import pl.com.ralmetra.centauros.category.interfaces.CategoryListener
import pl.com.ralmetra.centauros.category.model.BrandSliderItem
import pl.com.ralmetra.centauros.category.viewHolders.BrandViewHolder

class BrandAdapter(val listener: CategoryListener) :
	ListAdapter<BrandSliderItem, RecyclerView.ViewHolder>(DIFF_CALLBACK) {

	override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder =
		BrandViewHolder.create(parent, listener)

	override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
		val item = getItem(position)
		// Holders of any other type are skipped and keep whatever they showed before.
		when (holder) {
			is BrandViewHolder -> holder.bind(item)
		}
	}

	override fun getItemViewType(position: Int): Int =
		0

	companion object {
		private val DIFF_CALLBACK = object : DiffUtil.ItemCallback<BrandSliderItem>() {
			// Matching by id means an item with the same id but different other fields counts as
			// the same item. areContentsTheSame then reports it changed, so it is rebound in place
			// rather than removed and reinserted.
			override fun areItemsTheSame(oldItem: BrandSliderItem, newItem: BrandSliderItem): Boolean = oldItem.id == newItem.id

			override fun areContentsTheSame(oldItem: BrandSliderItem, newItem: BrandSliderItem): Boolean = oldItem == newItem
		}
	}
}
