/*
 * Binds one IngredientTab to a row, sending clicks with that tab to the callback and loading the
 * icon with Picasso after passing its URL through ImageUtils.fixUrl.
 */
package pl.com.ralmetra.centauros.ingredients.adapters

import android.view.View

import androidx.recyclerview.widget.RecyclerView

import com.squareup.picasso.Picasso

import pl.com.ralmetra.centauros.basic.utils.ImageUtils
import pl.com.ralmetra.centauros.databinding.ViewHolderIngredientsCategoryBinding
import pl.com.ralmetra.centauros.ingredients.model.IngredientTab

class IngredientsCategoryViewHolder(
    val binding: ViewHolderIngredientsCategoryBinding,
    val onClick: (IngredientTab) -> Unit,
) : RecyclerView.ViewHolder(binding.root) {
    fun bind(item: IngredientTab, isLast: Boolean) {
        binding.root.setOnClickListener { onClick(item) }
        binding.categoryName.setText(item.tabName)
        Picasso.get()
            .load(ImageUtils.fixUrl(item.tabIcon))
            .into(binding.iconCategory)
        // GONE rather than INVISIBLE, so the last row reserves no space for a divider.
        binding.divider.visibility = if (!isLast) View.VISIBLE else View.GONE

    }
}
