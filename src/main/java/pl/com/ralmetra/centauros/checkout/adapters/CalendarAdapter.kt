/*
 * Lists calendar day items with a single holder type, each bound directly from its item.
 * DIFF_CALLBACK treats items with an equal deliveryDate as the same day and compares the rest with
 * ==. A day whose other details change is therefore rebound in place rather than removed and
 * reinserted.
 */
package pl.com.ralmetra.centauros.checkout.adapters

import android.view.ViewGroup

import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView

import pl.com.ralmetra.centauros.checkout.deliveries.viewHolders.DeliveryCalendarDayViewHolder
import pl.com.ralmetra.centauros.checkout.interfaces.CheckoutListener
import pl.com.ralmetra.centauros.checkoutV6.model.CalendarClickAndCollectItem

class CalendarAdapter( val listener: CheckoutListener):
    ListAdapter<CalendarClickAndCollectItem, RecyclerView.ViewHolder>(DIFF_CALLBACK) {

    companion object {
        private val DIFF_CALLBACK: DiffUtil.ItemCallback<CalendarClickAndCollectItem> =
            object : DiffUtil.ItemCallback<CalendarClickAndCollectItem>() {
                override fun areItemsTheSame(oldItem: CalendarClickAndCollectItem, newItem: CalendarClickAndCollectItem) =
                    oldItem.deliveryDate == newItem.deliveryDate


                override fun areContentsTheSame(oldItem: CalendarClickAndCollectItem, newItem: CalendarClickAndCollectItem) =
                    oldItem == newItem
            }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return DeliveryCalendarDayViewHolder.create(parent, listener)
    }

    /**
     * viewType is ignored at creation, so every holder is a DeliveryCalendarDayViewHolder and this
     * cast cannot fail.
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val item = getItem(position)
        holder as DeliveryCalendarDayViewHolder
        holder.bind(item)
    }
}
