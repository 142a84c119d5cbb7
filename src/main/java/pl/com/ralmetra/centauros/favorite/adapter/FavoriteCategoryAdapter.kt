/*
 * Feeds a RecyclerView with favourite-category tags and a promotion tag, both inflated from the
 * same tag layout. The view type number is read as a CategoryType ordinal, both when holders are
 * created and when they are bound. So the item at each position must be a CategoryHolder for
 * CATEGORY and a PromotionHolder for PROMOTION. Taps go to the listener passed in.
 */
package pl.com.ralmetra.centauros.favorite.adapter

import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import pl.com.ralmetra.centauros.catalogV6.adapters.BaseAdapter
import pl.com.ralmetra.centauros.databinding.FavouriteHolderTagBinding
import pl.com.ralmetra.centauros.favorite.model.CategoryHolder
import pl.com.ralmetra.centauros.favorite.model.FavoriteCategory
import pl.com.ralmetra.centauros.favorite.model.PromotionHolder

class FavoriteCategoryAdapter(
    val listener: FavoriteCategoryAdapterActionListener
) : BaseAdapter() {

    interface FavoriteCategoryAdapterActionListener {
        fun onCategoryClick(favoriteCategory: FavoriteCategory)
        fun onPromotionClick()
    }

    enum class CategoryType { CATEGORY, PROMOTION }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        // A view type outside 0..1 throws here, since for example type 2 has no CategoryType.
        return when (CategoryType.values()[viewType]) {
            CategoryType.CATEGORY -> CategoryViewHolder(FavouriteHolderTagBinding.inflate(
                LayoutInflater.from(parent.context), parent, false), listener)

            CategoryType.PROMOTION -> PromotionViewHolder(FavouriteHolderTagBinding.inflate(
                LayoutInflater.from(parent.context), parent, false), listener )
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val holderViewModel = listToShow[position]
        when (CategoryType.values()[getItemViewType(position)]) {
            // If the item's model type does not match its view type, the cast fails with a
            // ClassCastException.
            CategoryType.CATEGORY -> (holder as CategoryViewHolder).bind(holderViewModel as CategoryHolder)
            CategoryType.PROMOTION -> (holder as PromotionViewHolder).bind(holderViewModel as PromotionHolder)
        }
    }
}
