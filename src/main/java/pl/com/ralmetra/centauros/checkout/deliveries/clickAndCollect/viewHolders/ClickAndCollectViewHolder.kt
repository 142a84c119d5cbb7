/*
 * Builds and fills one click-and-collect shop row in a list: create inflates the row layout and
 * wraps it with the click callback, then bind fills it with a shop's city, street, optional
 * opening hours and distance. Because rows are reused, bind sets or hides every part on each call.
 * The map button passes the bound shop to the callback.
 */
package pl.com.ralmetra.centauros.checkout.deliveries.clickAndCollect.viewHolders

import android.view.View
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import pl.com.ralmetra.centauros.R
import pl.com.ralmetra.centauros.basic.extensions.inflateLayout
import pl.com.ralmetra.centauros.basic.extensions.show
import pl.com.ralmetra.centauros.checkout.deliveries.clickAndCollect.model.AdapterItems
import pl.com.ralmetra.centauros.checkout.model.ShopInformation
import pl.com.ralmetra.centauros.databinding.ViewholderClickAndCollectShopBinding

class ClickAndCollectViewHolder(val binding: ViewholderClickAndCollectShopBinding, val listener: (ShopInformation) -> Unit) : RecyclerView.ViewHolder(binding.root) {


    fun bind(item: AdapterItems.Point) {

        val point = item.point
        with(binding) {
            // A missing address or city shows as empty text.
            city.text = point.address?.city?.trim() ?: ""
            street.text = point.address?.street?.trim() ?: ""
            val openHours = point.openHours
            if (openHours != null) {
                openHoursDetails.setData(openHours)
                openHoursDetails.show()
            } else {
                // Hiding explicitly stops a reused row from keeping the previous shop's hours.
                openHoursDetails.visibility = View.GONE
            }
            // A distance of zero or less hides the distance view.
            if (point.distance > 0) {
                distance.show()
                // One decimal in the default locale, e.g. 12.46 gives "12.5 KM".
                distance.text = String.format("%.1f KM", point.distance)
            } else {
                distance.visibility = View.GONE
            }

            // Set again on each bind, so a click reports the shop bound now.
            shopOnMap.setOnClickListener {
                listener(point)
            }

        }


    }

    companion object {

        /**
         * Each row made here uses the same callback.
         */
        fun create(parent: ViewGroup, listener: (ShopInformation) -> Unit): ClickAndCollectViewHolder {
            val binding = ViewholderClickAndCollectShopBinding.bind(parent.inflateLayout(R.layout.viewholder_click_and_collect_shop))
            return ClickAndCollectViewHolder(binding, listener)
        }

    }
}
