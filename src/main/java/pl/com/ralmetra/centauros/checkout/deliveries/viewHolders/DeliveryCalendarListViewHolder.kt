/*
 * Shows the delivery calendar as a nested list inside the checkout list, with an optional error
 * view. Each bind builds a fresh list for the CalendarAdapter. The first entry is the default
 * delivery, built from the item's delivery, price and availability, and each dated delivery
 * follows it in the item's order.
 */
package pl.com.ralmetra.centauros.checkout.deliveries.viewHolders

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import pl.com.ralmetra.centauros.R
import pl.com.ralmetra.centauros.basic.extensions.hide
import pl.com.ralmetra.centauros.basic.extensions.inflateLayout
import pl.com.ralmetra.centauros.basic.extensions.show
import pl.com.ralmetra.centauros.checkout.adapters.CalendarAdapter
import pl.com.ralmetra.centauros.checkout.interfaces.CheckoutListener
import pl.com.ralmetra.centauros.checkout.model.CheckoutItems
import pl.com.ralmetra.centauros.checkoutV6.model.CalendarClickAndCollectItem
import pl.com.ralmetra.centauros.checkoutV6.model.DefaultDelivery
import pl.com.ralmetra.centauros.databinding.ViewholderDeliveryCalendarListBinding

class DeliveryCalendarListViewHolder(val binding: ViewholderDeliveryCalendarListBinding, val listener: CheckoutListener) : RecyclerView.ViewHolder(binding.root) {
    companion object {
        fun create(parent: ViewGroup, listener: CheckoutListener): DeliveryCalendarListViewHolder {
            val binding = ViewholderDeliveryCalendarListBinding.bind(parent.inflateLayout(R.layout.viewholder_delivery_calendar_list))
            return DeliveryCalendarListViewHolder(binding, listener)
        }
    }

    /**
     * One adapter per view holder, reused across binds. It shares the holder's listener, so taps
     * in inner rows reach the same CheckoutListener.
     */
    private val adapter = CalendarAdapter(listener)

    fun bind(item: CheckoutItems.CalendarList) = with(binding) {
        if (item.showError) {
            error.show()
        } else {
            error.hide()
        }
        recyclerView.adapter = adapter
        val list = mutableListOf<CalendarClickAndCollectItem>()
        // The leading entry has a null date and a default delivery. The dated entries below have
        // the opposite, which is how the row holder tells them apart.
        list.add(CalendarClickAndCollectItem(null, DefaultDelivery(item.deliveryItem, item.price, item.availability)))
        // map is used only for its side effect of appending; its result is discarded.
        item.deliveryList.map { list.add(CalendarClickAndCollectItem(it, null)) }

        adapter.submitList(list)
        // This redraws every row currently shown, rather than relying only on submitList to detect
        // changes.
        adapter.notifyDataSetChanged()
    }
}
