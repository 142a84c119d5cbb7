/*
 * Shows one shop row in the calendar shop list and wires its two actions. create inflates the row
 * layout, and bind fills city, distance, street and opening hours from the item's shop. It then
 * sets a row click that shows the shop on the map and a button click that chooses it.
 */
package pl.com.ralmetra.centauros.calendar.survey

import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import pl.com.ralmetra.centauros.R
import pl.com.ralmetra.centauros.basic.extensions.inflateLayout
import pl.com.ralmetra.centauros.databinding.AdapterCalendarShopBinding
import pl.com.ralmetra.centauros.delivery.model.ItemsShopList
import pl.com.ralmetra.centauros.delivery.model.ShopInformationV5
import pl.com.ralmetra.centauros.delivery.model.formattedHours

class CalendarShopViewHolder(val binding: AdapterCalendarShopBinding) :
    RecyclerView.ViewHolder(binding.root) {
    fun bind(
        item: ItemsShopList.ShopItemShopList,
        showOnMapListener: (shop: ShopInformationV5) -> Unit,
        chooseListener: (shop: ShopInformationV5) -> Unit
    ) {
        val shop = item.shop

        with(binding) {
            shopName.text = shop.address?.city
            // A distance of zero or less hides the label; otherwise 2.345 shows as "2.3 KM", with
            // the decimal separator taken from the default locale.
            if (shop.distance > 0.0) {
                shopDistance.visibility = View.VISIBLE
                shopDistance.text = "%.1f KM".format(shop.distance)
            } else {
                shopDistance.visibility = View.GONE
            }
            // A null address or street clears the text, so a recycled row does not keep the
            // previous shop's street.
            if (shop.address?.street != null) {
                shopAddress.text = shop.address!!.street!!.trim()
            } else {
                shopAddress.text = null
            }

            shopOpenHours.text = shop.formattedHours
            // Both listeners are set again on every bind, so each click reports the shop currently
            // shown in this row.
            root.setOnClickListener { showOnMapListener.invoke(shop) }
            chooseShop.setOnClickListener { chooseListener.invoke(shop) }
        }
    }

    companion object {
        fun create(parent: ViewGroup): CalendarShopViewHolder {
            val view = parent.inflateLayout(R.layout.adapter_calendar_shop)
            val binding = AdapterCalendarShopBinding.bind(view)
            return CalendarShopViewHolder(binding)
        }
    }
}
