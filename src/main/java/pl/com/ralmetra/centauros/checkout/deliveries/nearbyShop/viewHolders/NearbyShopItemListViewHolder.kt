/*
 * Binds one shop entry: city and street, optional opening hours, distance, a select button and a
 * product-availability summary. Clicks flow out through the NearbyShopListener passed to create,
 * which selects the shop or expands unavailable products. Every view is set or hidden on each
 * bind, so recycled holders show only the current shop.
 */
package pl.com.ralmetra.centauros.checkout.deliveries.nearbyShop.viewHolders

import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import pl.com.ralmetra.centauros.R
import pl.com.ralmetra.centauros.basic.extensions.hide
import pl.com.ralmetra.centauros.basic.extensions.inflateLayout
import pl.com.ralmetra.centauros.basic.extensions.show
import pl.com.ralmetra.centauros.checkout.deliveries.nearbyShop.interfaces.NearbyShopListener
import pl.com.ralmetra.centauros.checkout.deliveries.nearbyShop.model.NearbyShopItems
import pl.com.ralmetra.centauros.databinding.ViewholderNearbyShopItemListBinding

class NearbyShopItemListViewHolder(val binding: ViewholderNearbyShopItemListBinding, val listener: NearbyShopListener) : RecyclerView.ViewHolder(binding.root) {

    fun bind(item: NearbyShopItems.Shop) {
        val basketAvailability = item.basketAvailability
        binding.apply {
            val shopAddress = basketAvailability.shop?.address
            // A missing shop, address or field falls back to an empty string, and values are
            // trimmed of surrounding whitespace.
            header.text = shopAddress?.city?.trim() ?: ""
            this.shopAddress.text = shopAddress?.street?.trim() ?: ""

            val openHours = basketAvailability.shop?.openHours
            // Opening hours are shown only when present; otherwise the view is hidden rather than
            // left with old data.
            if (openHours != null) {
                openHoursDetails.show()
                openHoursDetails.setData(openHours)
            } else {
                openHoursDetails.hide()
            }
            // A null shop or distance becomes 0.0 and hides the label, as does any non-positive
            // value; 2.36 prints as "2.4 KM", with the decimal separator taken from the default
            // locale.
            val distance = basketAvailability.shop?.distance ?: 0.0
            if (distance > 0) {
                this.distance.show()
                this.distance.text = String.format("%.1f KM", basketAvailability.shop?.distance)
            } else {
                this.distance.hide()
            }

            // Tapping with a null shop does nothing, since the listener is called only inside let.
            selectShop.setOnClickListener {
                basketAvailability.shop?.let {
                    listener.selectShop(it)
                }
            }

            availabilityProductsInfoView.setData(basketAvailability, true, false)
            // The expand callback is replaced on every bind, so it always reaches this holder's
            // listener.
            availabilityProductsInfoView.onClickExpend = {
                listener.onClickExpendNotAvailableProduct()
            }
        }
    }


    companion object {
        fun create(parent: ViewGroup, listener: NearbyShopListener): NearbyShopItemListViewHolder {
            val binding =
                ViewholderNearbyShopItemListBinding.bind(parent.inflateLayout(R.layout.viewholder_nearby_shop_item_list))
            return NearbyShopItemListViewHolder(binding, listener)
        }
    }
}
