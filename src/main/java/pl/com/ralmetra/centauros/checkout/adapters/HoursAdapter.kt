/*
 * Binds each DayHours entry to a HoursCheckoutViewHolder; this adapter passes no listener to its
 * rows.
 */
package pl.com.ralmetra.centauros.checkout.adapters

import android.view.ViewGroup

import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView

import pl.com.ralmetra.centauros.checkout.model.DayHours
import pl.com.ralmetra.centauros.checkout.viewHolders.HoursCheckoutViewHolder

class HoursAdapter : ListAdapter<DayHours, RecyclerView.ViewHolder>(DIFF_CALLBACK) {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
        HoursCheckoutViewHolder.create(parent)

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val item = getItem(position)
        (holder as HoursCheckoutViewHolder).bind(item)
    }

}

/**
 * Identity and contents both use equals, so a changed DayHours is removed and inserted rather than
 * rebound in place.
 */
private val DIFF_CALLBACK = object : DiffUtil.ItemCallback<DayHours>() {
    override fun areItemsTheSame(oldItem: DayHours, newItem: DayHours) = oldItem == newItem

    override fun areContentsTheSame(oldItem: DayHours, newItem: DayHours) = oldItem == newItem
}
