/*
 * Binds the list's title row, switching icon, text color and message on whether every product is
 * available, while create inflates its layout under the parent.
 */
package pl.com.ralmetra.centauros.checkout.deliveries.nearbyShop.viewHolders

import android.view.ViewGroup

import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView

import pl.com.ralmetra.centauros.R
import pl.com.ralmetra.centauros.basic.extensions.inflateLayout
import pl.com.ralmetra.centauros.checkout.deliveries.nearbyShop.model.NearbyShopItems
import pl.com.ralmetra.centauros.databinding.ViewholderNearbyShopTitleSectionBinding

class NearbyShopTitleSectionViewHolder(val binding: ViewholderNearbyShopTitleSectionBinding) : RecyclerView.ViewHolder(binding.root) {

    fun bind(item: NearbyShopItems.Title) = with(binding) {
        // true gives the check icon, success color and all-products text; false gives the error
        // icon, primary color and not-available text. Each branch sets all three, so recycling
        // never mixes states.
        if (item.isAllProducts) {
            image.setImageDrawable(ContextCompat.getDrawable(binding.root.context, R.drawable.redesign23_check_circle))
            title.setTextColor(ContextCompat.getColor(binding.root.context, R.color.success_600))
            title.setText(R.string.all_products_availability)
        } else {
            image.setImageDrawable(ContextCompat.getDrawable(binding.root.context, R.drawable.redesign23_error))
            title.setTextColor(ContextCompat.getColor(binding.root.context, R.color.primary_600))
            title.setText(R.string.products_not_availability)
        }
    }

    companion object {
        /**
         * Inflation goes through the parent so the row picks up its layout parameters before
         * binding.
         */
        fun create(parent: ViewGroup): NearbyShopTitleSectionViewHolder {
            val binding =
                ViewholderNearbyShopTitleSectionBinding.bind(parent.inflateLayout(R.layout.viewholder_nearby_shop_title_section))
            return NearbyShopTitleSectionViewHolder(binding)
        }
    }
}
