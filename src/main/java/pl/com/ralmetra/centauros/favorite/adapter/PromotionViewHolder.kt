/*
 * Binds the single promotion tag chip in the favourites filter list and reports taps to the
 * category adapter's listener.
 */
package pl.com.ralmetra.centauros.favorite.adapter

import android.graphics.Typeface
import androidx.recyclerview.widget.RecyclerView
import pl.com.ralmetra.centauros.databinding.FavouriteHolderTagBinding
import pl.com.ralmetra.centauros.favorite.model.PromotionHolder

class PromotionViewHolder(
  val binding: FavouriteHolderTagBinding,
  val listener: FavoriteCategoryAdapter.FavoriteCategoryAdapterActionListener
) : RecyclerView.ViewHolder(binding.root) {

  fun bind(promotionHolder: PromotionHolder) {
    with(binding) {

      root.apply {
        text = "Promocja"
        isSelected = promotionHolder.selected
        // Selected tags are bold; passing null with NORMAL resets the typeface when a recycled
        // view is rebound unselected.
        if(promotionHolder.selected) setTypeface(typeface, Typeface.BOLD) else setTypeface(null, Typeface.NORMAL)

        // The click passes no state; the selection shown comes only from the PromotionHolder given
        // to the next bind.
        root.setOnClickListener { listener.onPromotionClick() }
      }
    }
  }
}
