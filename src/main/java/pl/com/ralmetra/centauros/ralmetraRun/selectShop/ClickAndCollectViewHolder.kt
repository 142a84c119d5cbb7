/*
 * Fills one shop row with its trimmed city and street, its opening hours when present, and its
 * distance when positive. The map button hands the row's shop to the listener. The adapter calls
 * create once per row view and bind each time a shop is placed in it. Bind therefore sets or hides
 * every view it touches, so that a recycled row keeps nothing from the shop it held before.
 */
package pl.com.ralmetra.centauros.ralmetraRun.selectShop

import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import pl.com.ralmetra.centauros.R
import pl.com.ralmetra.centauros.basic.extensions.inflateLayout
import pl.com.ralmetra.centauros.basic.extensions.show
import pl.com.ralmetra.centauros.databinding.ViewholderClickAndCollectShopBinding
import pl.com.ralmetra.centauros.delivery.model.ShopInformationV5

class ClickAndCollectViewHolder(
    val binding: ViewholderClickAndCollectShopBinding,
    val listener: (ShopInformationV5) -> Unit
) : RecyclerView.ViewHolder(binding.root) {

    fun bind(shop: ShopInformationV5) {
        // A missing address or city becomes empty text rather than leaving the previous shop's
        // text.
        binding.city.text = shop.address?.city?.trim().orEmpty()
        binding.street.text = shop.address?.street?.trim().orEmpty()
        shop.openHours?.let {
            binding.openHoursDetails.setData(it)
            binding.openHoursDetails.show()
        }
        // Hidden explicitly because a recycled row may still show hours from an earlier shop.
        if (shop.openHours == null) binding.openHoursDetails.visibility = View.GONE
        // Zero or negative distance hides the label. For example, 3.456 shows as "3.5 KM", using
        // the default locale's decimal separator.
        if (shop.distance > 0.0) {
            binding.distance.show()
            binding.distance.text = String.format("%.1f KM", shop.distance)
        } else {
            binding.distance.visibility = View.GONE
        }
        // Replacing the listener on each bind keeps the click tied to the shop now in this row.
        binding.shopOnMap.setOnClickListener { listener.invoke(shop) }
    }


    companion object {
        fun create(
            parent: ViewGroup,
            listener: ((shopInformationV5: ShopInformationV5) -> Unit)
        ): ClickAndCollectViewHolder {
            return ClickAndCollectViewHolder(
                ViewholderClickAndCollectShopBinding.bind(
                    parent.inflateLayout(R.layout.viewholder_click_and_collect_shop)
                ),
                listener
            )
        }
    }
}
