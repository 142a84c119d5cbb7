/*
 * Holds one intro row: create inflates its layout, and bind shows the item's image resource in the
 * image view.
 */
package pl.com.ralmetra.centauros.shopNavigation.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import pl.com.ralmetra.centauros.databinding.ViewholderShopNavigationIntroBinding

class ShopNavigationIntroViewHolder(private val binding: ViewholderShopNavigationIntroBinding) :
    RecyclerView.ViewHolder(binding.root) {

    fun bind(item: ShopNavigationIntroAdapter.ShopNavigationIntroItem) {
        binding.imageView.setImageResource(item.imageResId)
    }

    companion object {
        fun create(parent: ViewGroup): ShopNavigationIntroViewHolder {
            // attachToParent is false because RecyclerView adds the row view itself; the parent is
            // passed only for layout parameters.
            val binding = ViewholderShopNavigationIntroBinding.inflate(
                LayoutInflater.from(parent.context),
                parent,
                false
            )
            return ShopNavigationIntroViewHolder(binding)
        }
    }
}
