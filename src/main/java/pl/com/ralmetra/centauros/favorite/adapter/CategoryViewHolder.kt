/*
 * Shows one favourite-category tag, bold and selected when its holder is selected, and passes taps
 * with the category to the listener.
 */
package pl.com.ralmetra.centauros.favorite.adapter

import android.graphics.Typeface

import androidx.recyclerview.widget.RecyclerView

import pl.com.ralmetra.centauros.databinding.FavouriteHolderTagBinding
import pl.com.ralmetra.centauros.favorite.model.CategoryHolder

class CategoryViewHolder(
    val binding: FavouriteHolderTagBinding,
    val listener: FavoriteCategoryAdapter.FavoriteCategoryAdapterActionListener
) : RecyclerView.ViewHolder(binding.root) {

    fun bind(categoryHolder: CategoryHolder) = with(binding.root) {
        // A null category name shows as empty text.
        text = categoryHolder.favoriteCategory.name.orEmpty()
        isSelected = categoryHolder.selected
        if (categoryHolder.selected) {
            setTypeface(typeface, Typeface.BOLD)
        } else {
            // Views are recycled, so this reset keeps a tag from staying bold after an earlier
            // binding as selected.
            setTypeface(null, Typeface.NORMAL)
        }
        setOnClickListener { listener.onCategoryClick(categoryHolder.favoriteCategory) }
    }
}
