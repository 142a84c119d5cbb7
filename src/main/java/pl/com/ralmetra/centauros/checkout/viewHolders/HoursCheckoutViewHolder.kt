/*
 * Shows one row of opening hours: the day's label, and the time only when there is text for it.
 */
package pl.com.ralmetra.centauros.checkout.viewHolders

import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import pl.com.ralmetra.centauros.R
import pl.com.ralmetra.centauros.basic.extensions.hide
import pl.com.ralmetra.centauros.basic.extensions.inflateLayout
import pl.com.ralmetra.centauros.basic.extensions.show
import pl.com.ralmetra.centauros.checkout.model.DayHours
import pl.com.ralmetra.centauros.databinding.ViewholderHoursCheckoutBinding

class HoursCheckoutViewHolder(val binding: ViewholderHoursCheckoutBinding) :
    RecyclerView.ViewHolder(binding.root) {
    fun bind(item: DayHours) = with(binding) {
        day.text = item.day
        // The time view is shown only for a non-null, non-empty value. An empty value hides it in
        // the inner else, and null hides it through the elvis branch. Hiding in both cases keeps a
        // recycled row from showing another day's time.
        item.time?.let {
            if (it.isNotEmpty()) {
                time.text = item.time
                time.show()
            } else {
                time.hide()
            }
        } ?: time.hide()
    }

    companion object {
        /**
         * Takes no listener, because this row handles no clicks.
         */
        fun create(parent: ViewGroup): HoursCheckoutViewHolder {
            val binding = ViewholderHoursCheckoutBinding.bind(parent.inflateLayout(
                layoutId = R.layout.viewholder_hours_checkout
            ))
            return HoursCheckoutViewHolder(binding)
        }
    }
}
