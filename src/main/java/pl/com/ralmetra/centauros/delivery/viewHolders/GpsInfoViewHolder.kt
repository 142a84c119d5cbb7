/*
 * Builds the row that offers to turn on location: create inflates view_holder_shop_list_gps_info
 * under the parent and wraps it in its view binding, and bind sends taps on the turn-on button to
 * the bound item's listener.
 */
package pl.com.ralmetra.centauros.delivery.viewHolders

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import pl.com.ralmetra.centauros.R
import pl.com.ralmetra.centauros.basic.extensions.inflateLayout
import pl.com.ralmetra.centauros.databinding.ViewHolderShopListGpsInfoBinding
import pl.com.ralmetra.centauros.delivery.model.ItemsShopList

class GpsInfoViewHolder(val binding: ViewHolderShopListGpsInfoBinding) :
    RecyclerView.ViewHolder(binding.root) {

    companion object {

        fun create(parent: ViewGroup): GpsInfoViewHolder {
            val binding = viewHolderShopListGpsInfoBinding(parent)
            return GpsInfoViewHolder(binding)
        }

        private fun viewHolderShopListGpsInfoBinding(parent: ViewGroup) =
            ViewHolderShopListGpsInfoBinding.bind(parent.inflateLayout(R.layout.view_holder_shop_list_gps_info))
    }

    fun bind(item: ItemsShopList.GpsInfoItemShopList) = with(binding) {
        // The listener is set again on every bind, so a recycled holder calls the listener of the
        // item it now shows.
        turnOnButton.setOnClickListener { item.listener.clickTurnOnLocation() }

    }
}
