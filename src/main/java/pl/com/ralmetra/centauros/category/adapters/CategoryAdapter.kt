/*
 * Renders a mixed list of CategoryAdapterModels subtypes (Badges, Category, Brands and Space),
 * choosing a holder for each item. getItemViewType maps each subtype to a CategoryAdapterType id,
 * and onCreateViewHolder turns that id back into the matching holder. onBindViewHolder then casts
 * the item to the subtype that holder expects. Every holder except the spacer receives the
 * listener.
 */
package pl.com.ralmetra.centauros.category.adapters

import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import pl.com.ralmetra.centauros.R
import pl.com.ralmetra.centauros.basic.EmptyViewHolder
import pl.com.ralmetra.centauros.basic.extensions.inflateLayout
import pl.com.ralmetra.centauros.category.interfaces.CategoryListener
import pl.com.ralmetra.centauros.category.model.CategoryAdapterModels
import pl.com.ralmetra.centauros.category.model.CategoryAdapterType
import pl.com.ralmetra.centauros.category.viewHolders.BadgesViewHolder
import pl.com.ralmetra.centauros.category.viewHolders.BrandsViewHolder
import pl.com.ralmetra.centauros.category.viewHolders.CategoryViewHolder
import pl.com.ralmetra.centauros.category.viewHolders.SpaceViewHolder

class CategoryAdapter(val listener: CategoryListener) :
	ListAdapter<CategoryAdapterModels, RecyclerView.ViewHolder>(DIFF_CALLBACK) {

	override fun onCreateViewHolder(
		parent: ViewGroup,
		viewType: Int
	): RecyclerView.ViewHolder = when (viewType) {
		// Each id here must pair with the one getItemViewType returns for its model. Ids not
		// matched below fall back to an EmptyViewHolder inflated from holder_empty_view.
		CategoryAdapterType.Badges.id -> BadgesViewHolder.create(parent, listener)
		CategoryAdapterType.Category.id -> CategoryViewHolder.create(parent, listener)
		CategoryAdapterType.Brands.id -> BrandsViewHolder.create(parent, listener)
		CategoryAdapterType.Space.id -> SpaceViewHolder.create(parent)
		else -> EmptyViewHolder(parent.inflateLayout(R.layout.holder_empty_view))
	}

	override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
		val item = getItem(position)
		// The casts depend on the holder having been created for this item's own view type. For
		// example, a Brands item yields CategoryAdapterType.Brands.id, which builds a
		// BrandsViewHolder, so the Brands cast succeeds. Space and empty holders match no branch
		// and are never bound.
		when (holder) {
			is BadgesViewHolder -> holder.bind(item as CategoryAdapterModels.Badges)
			is CategoryViewHolder -> holder.bind(item as CategoryAdapterModels.Category)
			is BrandsViewHolder -> holder.bind(item as CategoryAdapterModels.Brands)
		}
	}

	/**
	 * This when has no else branch, so a new CategoryAdapterModels subtype will not compile until
	 * it is given a view type here.
	 */
	override fun getItemViewType(position: Int): Int = when (getItem(position)) {
		is CategoryAdapterModels.Brands -> CategoryAdapterType.Brands.id
		is CategoryAdapterModels.Category -> CategoryAdapterType.Category.id
		is CategoryAdapterModels.Badges -> CategoryAdapterType.Badges.id
		is CategoryAdapterModels.Space -> CategoryAdapterType.Space.id
	}

	companion object {
		private val DIFF_CALLBACK = object : DiffUtil.ItemCallback<CategoryAdapterModels>() {
			// Equality decides identity as well as content, so a model that changed in any way is
			// diffed as a removal plus an insertion.
			override fun areItemsTheSame(oldItem: CategoryAdapterModels, newItem: CategoryAdapterModels): Boolean = oldItem == newItem

			override fun areContentsTheSame(oldItem: CategoryAdapterModels, newItem: CategoryAdapterModels): Boolean = oldItem == newItem
		}
	}
}
