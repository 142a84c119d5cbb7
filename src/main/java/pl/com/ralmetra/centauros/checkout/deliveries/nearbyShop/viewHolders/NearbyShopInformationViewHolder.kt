/*
 * Binds an update-information row by putting the availability update text on screen and toggling
 * an empty-state view, while create inflates the layout under the parent and wraps its binding in
 * a new holder.
 */
package pl.com.ralmetra.centauros.checkout.deliveries.nearbyShop.viewHolders

import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import pl.com.ralmetra.centauros.R
import pl.com.ralmetra.centauros.basic.extensions.hide
import pl.com.ralmetra.centauros.basic.extensions.inflateLayout
import pl.com.ralmetra.centauros.basic.extensions.show
import pl.com.ralmetra.centauros.checkout.deliveries.nearbyShop.model.NearbyShopItems
import pl.com.ralmetra.centauros.databinding.ViewholderNearbyShopUpdateInfoBinding

class NearbyShopInformationViewHolder(val binding: ViewholderNearbyShopUpdateInfoBinding) : RecyclerView.ViewHolder(binding.root) {

    fun bind(item : NearbyShopItems.UpdateInformation) = with(binding) {
        updateData.text = item.availabilityUpdatedOn
        // Both branches set visibility explicitly, so a recycled holder never keeps the empty view
        // from a previous row.
        if (item.isEmpty) {
            emptyView.show()
        } else {
            emptyView.hide()
        }
    }


    companion object {
        /**
         * The layout is inflated through the parent and bound immediately, so the holder receives
         * a ready binding.
         */
        fun create(parent: ViewGroup): NearbyShopInformationViewHolder {
            val binding = ViewholderNearbyShopUpdateInfoBinding.bind(parent.inflateLayout(R.layout.viewholder_nearby_shop_update_info))
            return NearbyShopInformationViewHolder(binding)
        }
    }
}
